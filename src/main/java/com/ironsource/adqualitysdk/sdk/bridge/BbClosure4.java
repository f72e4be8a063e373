package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Closes the captured JsBridge when the task executes.
 */
final class BbClosure4 extends PostedRunnable {
    private JsBridge val$jsBridge;

    BbClosure4(JsBridge jsBridge) {
        super();
        this.val$jsBridge = jsBridge;
    }

    @Override
    public final void execute() {
        this.val$jsBridge.close();
    }
}
