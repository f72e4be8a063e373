package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * First stage of a relay: posts MainThreadRelayTask to the background, which then hops through
 * HandlerPostTask and RunnablePostTask before the captured runnable is posted to the main thread.
 */
final class BbClosure12 extends PostedRunnable {
    final AdQualityLoader this$0;
    final Runnable val$runnable;

    BbClosure12(AdQualityLoader adQualityLoader, Runnable runnable) {
        super();
        this.this$0 = adQualityLoader;
        this.val$runnable = runnable;
    }

    @Override
    public final void execute() {
        MainThreadHandler.postToBackground(new MainThreadRelayTask(this));
    }
}
