package com.ironsource.adqualitysdk.sdk.bridge;

// One request of EventDispatcher, on a background thread: sent now when the network is up, else again when
// ConnectivityReceiver sees it come back (UnregisterCallback). The result reaches the listener on the main thread.
final class DispatchTask {
    final EventDispatcher dispatcher;

    DispatchTask(EventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    final void send(final RecordListener listener, EventDispatcher.ResultSource source) {
        ConnectivityReceiver receiver = EventDispatcher.access$2600(dispatcher);
        if (!receiver.isConnected()) {
            Logger.verbose(EventDispatcher.access$3300(), "offline: the request waits for the network");
            receiver.addTrigger(new UnregisterCallback(this, listener, source));
            return;
        }
        final StoredRecord record = source.resolve();
        if (record == null) {
            MainThreadHandler.runOnMainThread(new PostedRunnable() {
                @Override
                public final void execute() {
                    listener.onRecordError(null, "no response");
                }
            });
            return;
        }
        MainThreadHandler.runOnMainThread(new ReportTask(listener, record));
    }
}
