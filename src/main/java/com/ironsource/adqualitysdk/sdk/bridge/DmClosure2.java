/*
 * Reads the element at one index of a JSON array as a string, then interns it through
 * StringInterner.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONArray;

final class DmClosure2 implements JsonUtils.JsonItemReader {
    DmClosure2() {
    }

    @Override
    public final Object readItem(JSONArray jsonArray, int index) {
        return StringInterner.intern(jsonArray.optString(index));
    }
}
