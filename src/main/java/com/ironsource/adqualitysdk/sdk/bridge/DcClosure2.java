/*
 * Reads a JSON array element with optString, so a missing index does not throw, and passes the
 * string through StringInterner.intern.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONArray;

final class DcClosure2 implements JsonUtils.JsonItemReader {
    @Override
    public final Object readItem(JSONArray arr, int idx) {
        final String string = arr.optString(idx);
        return StringInterner.intern(string);
    }
}
