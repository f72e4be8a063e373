package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONException;
import org.json.JSONObject;

// SClosure4's update listener of the app-key manager: a new app key is reported to the server.
final class SClosure4x1 implements AppKeyManager.Listener {
    final SClosure4 this$0;

    SClosure4x1(SClosure4 sClosure4) {
        this.this$0 = sClosure4;
    }

    @Override
    public final void onAppKey(String appKey) {
        try {
            this.this$0.outer.getEventController().send("appKeyUpdated", new JSONObject().put("appKey", appKey));
        } catch (JSONException e) {
            Logger.error("SdkController", "app key not reported", e);
        }
    }
}
