package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class JsonResultSource implements EventDispatcher.ResultSource {

    private JSONObject json;
    private String key;

    JsonResultSource(JSONObject json, String key) {
        this.json = json;
        this.key = key;
    }

    @Override
    public final StoredRecord resolve() {
        return HttpRequester.sendJsonPost(json, key);
    }
}
