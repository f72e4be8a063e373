/*
 * Defers a JSON POST by holding the payload and URL until resolve sends them through
 * HttpRequester.sendJsonPost and returns its record.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class JsonResultSource implements EventDispatcher.ResultSource {

    private JSONObject json;
    private String url;

    JsonResultSource(JSONObject json, String url) {
        this.json = json;
        this.url = url;
    }

    @Override
    public final StoredRecord resolve() {
        return HttpRequester.sendJsonPost(json, url);
    }
}
