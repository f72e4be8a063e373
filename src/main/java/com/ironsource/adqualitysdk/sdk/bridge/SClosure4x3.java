package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

// SClosure4's callback of the config's start: the config the SDK got is logged.
final class SClosure4x3 implements AdQualityManager.Listener {
    final SClosure4 this$0;

    SClosure4x3(SClosure4 sClosure4) {
        this.this$0 = sClosure4;
    }

    @Override
    public final void onConfigUpdated(JSONObject config) {
        Logger.verbose("SdkController", "config: " + config);
    }
}
