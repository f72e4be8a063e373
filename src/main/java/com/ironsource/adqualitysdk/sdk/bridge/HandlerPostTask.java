package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Third stage of the relay started by BbClosure12: reaches the loader through this$2.this$1.this$0
 * and posts a RunnablePostTask on the handler from access$3300.
 */
final class HandlerPostTask extends PostedRunnable {
    final MainThreadRelayTask this$2;

    HandlerPostTask(MainThreadRelayTask mainThreadRelayTask) {
        super();
        this.this$2 = mainThreadRelayTask;
    }

    @Override
    public final void execute() {
        AdQualityLoader.access$3300(this.this$2.this$1.this$0).getHandler().post(new RunnablePostTask(this));
    }
}
