package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

// SClosure4's callback of the config's start: the config says whether the SDK runs.
final class SClosure4x3 implements AdQualityManager.Listener {
    final SClosure4 this$0;

    SClosure4x3(SClosure4 sClosure4) {
        this.this$0 = sClosure4;
    }

    @Override
    public final void onConfigUpdated(JSONObject config) {
        this.this$0.outer.setEnabled(config.optBoolean("enabled", true));
    }
}
