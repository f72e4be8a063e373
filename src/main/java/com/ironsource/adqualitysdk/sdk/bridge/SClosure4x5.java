package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONException;
import org.json.JSONObject;

// SClosure4's ready listener of the app-key manager: the SDK's start is reported to the server with its app key.
final class SClosure4x5 implements AppKeyManager.Listener {
    final SClosure4 this$0;

    SClosure4x5(SClosure4 sClosure4) {
        this.this$0 = sClosure4;
    }

    @Override
    public final void onAppKey(String appKey) {
        try {
            this.this$0.outer.getEventController().send("init", new JSONObject().put("appKey", appKey));
        } catch (JSONException e) {
            Logger.error("SdkController", "start not reported", e);
        }
    }
}
