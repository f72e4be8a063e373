/*
 * Retries a deferred dispatch when fired. It first removes itself from the dispatcher's
 * ConnectivityReceiver so a later firing does not reach it there again, then hands the same
 * listener and source back to the dispatcher.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class UnregisterCallback implements Trigger {
    private DispatchTask task;
    private RecordListener listener;
    private EventDispatcher.ResultSource source;

    UnregisterCallback(DispatchTask task, RecordListener listener, EventDispatcher.ResultSource source) {
        this.task = task;
        this.listener = listener;
        this.source = source;
    }

    @Override
    public final void fire() {
        // Unregister this callback, then dispatch again
        EventDispatcher.access$2600(task.dispatcher).removeTrigger(this);
        EventDispatcher.access$2000(task.dispatcher, listener, source);
    }
}
