package com.ironsource.adqualitysdk.sdk.bridge;

final class AfClosure2$1$1 extends PostedRunnable
{
    private ClickListenerRegistry.ClickCallback listener;

    AfClosure2$1$1(final ClickListenerRegistry.ClickCallback callback) {
        this.listener = callback;
    }

    @Override
    public final void execute() {
        this.listener.onForbidden();
    }
}
