package com.ironsource.adqualitysdk.sdk.bridge;

final class BbClosure9 extends Task {
    final AdQualityLoader this$0;

    BbClosure9(AdQualityLoader adQualityLoader) {
        super();
        this.this$0 = adQualityLoader;
    }

    @Override
    public final void run() {
        MainThreadHandler.runOnMainThread(new InitResultTask(this));
    }
}
