package com.ironsource.adqualitysdk.sdk.bridge;

final class BbClosure4 extends Task {
    private JsBridge val$jsBridge;

    BbClosure4(JsBridge jsBridge) {
        super();
        this.val$jsBridge = jsBridge;
    }

    @Override
    public final void run() {
        this.val$jsBridge.close();
    }
}
