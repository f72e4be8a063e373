package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Posts an InitResultTask to the main thread, which reports initialisation success or failure to
 * the loader's listener.
 */
final class BbClosure9 extends PostedRunnable {
    final AdQualityLoader this$0;

    BbClosure9(AdQualityLoader adQualityLoader) {
        super();
        this.this$0 = adQualityLoader;
    }

    @Override
    public final void execute() {
        MainThreadHandler.runOnMainThread(new InitResultTask(this));
    }
}
