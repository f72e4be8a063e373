/*
 * Wraps the JSON object found under the key in a ResponseItem. A missing or non-object value hands
 * the wrapper null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class ResponseParser implements JsonUtils.JsonValueReader {

    @Override
    public final Object readValue(JSONObject json, String key) {
        return new ResponseItem(json.optJSONObject(key));
    }
}
