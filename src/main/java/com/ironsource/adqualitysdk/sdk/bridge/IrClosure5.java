package com.ironsource.adqualitysdk.sdk.bridge;

// Counts the stored entries and hands the count to the callback on the main thread.
final class IrClosure5 extends PostedRunnable {
    final ReportSender.CountCallback callback;
    private ReportSender sender;

    IrClosure5(ReportSender sender, ReportSender.CountCallback callback) {
        this.sender = sender;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        int count = ReportSender.access$3900(sender).count(ReportSender.access$3300(sender, "%"));
        MainThreadHandler.runOnMainThread(new IrClosure5x4(this, count));
    }
}
