package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Final stage of the relay: reaches BbClosure12 through this$2.this$2.this$1 and posts its
 * runnable to the main thread.
 */
final class RunnablePostTask extends PostedRunnable {
    private HandlerPostTask this$2;

    RunnablePostTask(HandlerPostTask handlerPostTask) {
        super();
        this.this$2 = handlerPostTask;
    }

    @Override
    public final void execute() {
        MainThreadHandler.postToMainThread(this.this$2.this$2.this$1.val$runnable);
    }
}
