package com.ironsource.adqualitysdk.sdk.bridge;

final class IuClosure extends PostedRunnable {
    IuClosure(ClickListenerRegistry.Job job) {
    }

    @Override
    public final void execute() {
    }
}
