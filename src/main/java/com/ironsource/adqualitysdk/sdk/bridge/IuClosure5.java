/*
 * Reads a key's string value from the KeyValueStore on whichever thread runs this task. It then
 * posts a second task so the value reaches the ReadCallback on the main thread. The result is
 * captured in a final local for that inner task.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class IuClosure5 extends PostedRunnable {
    final KeyValueStore.ReadCallback callback;
    private String key;
    private KeyValueStore registry;

    IuClosure5(KeyValueStore registry, String key, KeyValueStore.ReadCallback callback) {
        super();
        this.registry = registry;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        final String read = this.registry.read(this.key);
        MainThreadHandler.runOnMainThread(new PostedRunnable() {
            @Override
            public final void execute() {
                IuClosure5.this.callback.onRead(read);
            }
        });
    }
}
