/*
 * Wraps one forbidden callback so that its onForbidden notification runs later, when the posted
 * runnable executes.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class AfClosure2$1$1 extends PostedRunnable
{
    private KeyValueStore.ForbiddenCallback listener;

    AfClosure2$1$1(final KeyValueStore.ForbiddenCallback callback) {
        this.listener = callback;
    }

    @Override
    public final void execute() {
        this.listener.onForbidden();
    }
}
