package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class ResponseParser implements JsonHelper.JsonValueReader {

    @Override
    public final Object valueFor(JSONObject json, String key) {
        return new ResponseItem(json.optJSONObject(key));
    }
}
