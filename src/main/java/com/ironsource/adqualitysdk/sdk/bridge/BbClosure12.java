package com.ironsource.adqualitysdk.sdk.bridge;

final class BbClosure12 extends Task {
    final AdQualityLoader this$0;
    final Runnable val$runnable;

    BbClosure12(AdQualityLoader adQualityLoader, Runnable runnable) {
        super();
        this.this$0 = adQualityLoader;
        this.val$runnable = runnable;
    }

    @Override
    public final void run() {
        MainThreadHandler.postToBackground(new MainThreadRelayTask(this));
    }
}
