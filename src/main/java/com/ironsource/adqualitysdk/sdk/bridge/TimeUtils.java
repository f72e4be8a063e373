package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * The SDK's static helpers for time, strings and JSON (the files also call it TimeProvider).
 */
public final class TimeUtils {

    // Orders strings alphabetically, nulls first.
    public static int compareStrings(String first, String second) {
        if (first == null || second == null) {
            return first == null ? (second == null ? 0 : -1) : 1;
        }
        return first.compareTo(second);
    }

    // Wall-clock time in milliseconds.
    public static long getTimestamp() {
        return System.currentTimeMillis();
    }

    // Milliseconds since boot, sleep included.
    public static long getElapsedTime() {
        return android.os.SystemClock.elapsedRealtime();
    }

    // Runs an EventDispatcher request on the SDK's background thread.
    public static void schedule(final DispatchTask task, final RecordListener listener, final EventDispatcher.ResultSource source) {
        MainThreadHandler.postToBackground(new PostedRunnable() {
            @Override
            public final void execute() {
                task.send(listener, source);
            }
        });
    }
}
