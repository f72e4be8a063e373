/*
 * Asks the KeyValueStore whether a key exists, passing the key and a timeout in milliseconds, on
 * whichever thread runs this task. It then posts a second task so the boolean reaches the
 * ExistsCallback on the main thread. The result is held in a final local so the inner task gets
 * the value computed before posting.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class IuClosure2 extends PostedRunnable {
    final KeyValueStore.ExistsCallback callback;
    private String key;
    private KeyValueStore registry;
    private long timeoutMs;

    IuClosure2(KeyValueStore registry, String key, long timeoutMs, KeyValueStore.ExistsCallback callback) {
        super();
        this.registry = registry;
        this.key = key;
        this.timeoutMs = timeoutMs;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        final boolean exists = this.registry.exists(this.key, this.timeoutMs);
        MainThreadHandler.runOnMainThread(new PostedRunnable() {
            @Override
            public final void execute() {
                IuClosure2.this.callback.onExists(exists);
            }
        });
    }
}
