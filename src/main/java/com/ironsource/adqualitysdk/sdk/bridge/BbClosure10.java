package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Adapts a plain Runnable to PostedRunnable by running it directly when executed.
 */
final class BbClosure10 extends PostedRunnable {
    private Runnable val$runnable;

    BbClosure10(Runnable runnable) {
        super();
        this.val$runnable = runnable;
    }

    @Override
    public final void execute() {
        this.val$runnable.run();
    }
}
