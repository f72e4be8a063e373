package com.ironsource.adqualitysdk.sdk.bridge;

// A connector with no modules to run: logged, and its unit closed.
final class BbClosure1x5 extends PostedRunnable {
    private final BbClosure this$1;

    BbClosure1x5(BbClosure bbClosure) {
        this.this$1 = bbClosure;
    }

    @Override
    public final void execute() {
        ErrorLogger.logError("AdQualityLoader", "connector of " + this.this$1.val$adUnitHandler.getCurrentUrl() + " has no modules");
        this.this$1.val$adUnitHandler.close();
    }
}
