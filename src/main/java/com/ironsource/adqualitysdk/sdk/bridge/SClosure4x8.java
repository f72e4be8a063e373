package com.ironsource.adqualitysdk.sdk.bridge;

// SClosure4's forbidden listener: the server refused the app key, so the loader closes its connectors.
final class SClosure4x8 implements KeyValueStore.ForbiddenCallback {
    final SClosure4 this$0;

    SClosure4x8(SClosure4 sClosure4) {
        this.this$0 = sClosure4;
    }

    @Override
    public final void onForbidden() {
        Logger.error("SdkController", "the server refused the app key");
        AdQualityLoader loader = this.this$0.outer.getLoader();
        if (loader != null) {
            loader.close();
        }
    }
}
