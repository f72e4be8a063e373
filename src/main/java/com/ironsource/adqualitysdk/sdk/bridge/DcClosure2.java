package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONArray;

final class DcClosure2 implements JsonUtils.ItemReader {
    @Override
    public final Object itemAt(JSONArray arr, int idx) {
        final String string = arr.optString(idx);
        return StringInterner.intern(string);
    }
}
