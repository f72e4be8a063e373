package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

// SClosure4's listener of the loader: the loader's result reaches the app's init listener.
final class SClosure4x4 implements ISAdQualityInitListener {
    final SClosure4 this$0;

    SClosure4x4(SClosure4 sClosure4) {
        this.this$0 = sClosure4;
    }

    @Override
    public final void adQualitySdkInitSuccess() {
        Logger.info("SdkController", "init succeeded");
        ISAdQualityInitListener listener = this.this$0.outer.getListener();
        if (listener != null) {
            listener.adQualitySdkInitSuccess();
        }
    }

    @Override
    public final void adQualitySdkInitFailed(ISAdQualityInitError error, String message) {
        SdkController.access$4900(this.this$0.outer, error, message);
    }
}
