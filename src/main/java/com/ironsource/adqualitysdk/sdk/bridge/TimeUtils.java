package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;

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

    // Milliseconds since boot, sleep included.
    public static long getElapsedTime() {
        return SystemClock.elapsedRealtime();
    }

    // Wall-clock milliseconds.
    public static long getWallTime() {
        return System.currentTimeMillis();
    }

    public static long currentTime() {
        return System.currentTimeMillis();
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
