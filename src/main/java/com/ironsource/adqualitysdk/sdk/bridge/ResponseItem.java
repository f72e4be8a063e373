package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

// One item of a server response, as ResponseParser reads it.
final class ResponseItem {
    private final JSONObject json;

    ResponseItem(JSONObject json) {
        this.json = json;
    }
}
