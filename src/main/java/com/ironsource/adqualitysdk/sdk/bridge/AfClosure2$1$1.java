package com.ironsource.adqualitysdk.sdk.bridge;

final class AfClosure2$1$1 extends Task
{
    private ClickListenerRegistry.ClickCallback listener;

    AfClosure2$1$1(final ClickListenerRegistry.ClickCallback callback) {
        this.listener = callback;
    }

    @Override
    public final void run() {
        this.listener.onForbidden();
    }
}
