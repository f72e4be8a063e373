package com.ironsource.adqualitysdk.sdk.bridge;

// SClosure4's ready listener of the app-key manager in debug mode: the app key the SDK runs with is logged.
final class SClosure4x5 implements AppKeyManager.Listener {
    final SClosure4 this$0;

    SClosure4x5(SClosure4 sClosure4) {
        this.this$0 = sClosure4;
    }

    @Override
    public final void onAppKey(String appKey) {
        Logger.info("SdkController", "debug mode, app key " + appKey);
    }
}
