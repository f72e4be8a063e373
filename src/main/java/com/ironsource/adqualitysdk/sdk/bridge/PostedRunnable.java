package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * A Runnable whose body is execute(): run() reports a failure instead of throwing it.
 */
public abstract class PostedRunnable implements Runnable {

    public abstract void execute() throws Exception;

    @Override
    public final void run() {
        try {
            execute();
        } catch (Throwable e) {
            ErrorReporter.report(getClass().getName(), "task failed", e, false);
        }
    }
}
