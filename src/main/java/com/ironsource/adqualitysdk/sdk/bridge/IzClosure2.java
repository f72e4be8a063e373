/*
 * Reads a JSON field as a string and decodes it into an ActivityFilter.Mode value.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class IzClosure2 implements JsonUtils.JsonValueReader {
    IzClosure2() {
    }

    @Override
    public final Object readValue(JSONObject tag, String str) {
        // optString yields an empty string for a missing key, so decode receives "" rather than
        // null.
        return ActivityFilter.Mode.decode(tag.optString(str));
    }
}
