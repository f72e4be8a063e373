package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Second stage of the relay: posts a HandlerPostTask to the main thread, passing itself so the
 * next stage can reach the loader.
 */
final class MainThreadRelayTask extends PostedRunnable {
    final BbClosure12 this$1;

    MainThreadRelayTask(BbClosure12 bbClosure12) {
        super();
        this.this$1 = bbClosure12;
    }

    @Override
    public final void execute() {
        MainThreadHandler.postToMainThread(new HandlerPostTask(this));
    }
}
