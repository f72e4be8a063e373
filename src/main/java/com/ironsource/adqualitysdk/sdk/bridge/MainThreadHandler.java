/*
 * Moves work onto threads through Android Handlers: one bound to the main looper, created when the
 * class loads, and one on a background HandlerThread, created on first use. runOnMainThread runs a
 * task inline when it is already on the main looper and posts it otherwise. The delayed variants
 * hand a millisecond delay to Handler.postDelayed. Two static counters are stepped modulo 128 on
 * each call, and their parity picks branches.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.View;

public class MainThreadHandler {
    // Rolling counters stepped on every call; some parities take branches that throw at runtime.
    private static int counter = 1;
    /**
     * XOR key for decodeName. It must be set by initSeed before any decode.
     */
    private static long seed;
    /**
     * Created lazily under the class lock and reused by every background post afterwards.
     */
    private static Handler backgroundHandler;
    private static Handler mainHandler;
    private static int index;

    static {
        // Runs first in the static block, so the seed is set before any other member of the class
        // can be used.
        initSeed();
        mainHandler = new Handler(Looper.getMainLooper());
        int i = counter + 71;
        index = i % 128;
        if (i % 2 != 0) {
            ((Object) null).hashCode();
        }
    }

    public static Handler getMainHandler() {
        int i = counter + 93;
        index = i % 128;
        Handler handler = mainHandler;
        int i2 = counter + 55;
        index = i2 % 128;
        if (i2 % 2 == 0) {
            return handler;
        }
        int length = ((Object[]) null).length;
        return handler;
    }

    /**
     * Runs the task synchronously on the caller's stack when it is already on the main thread.
     * Otherwise it queues the task, so ordering against the caller is not guaranteed off the main
     * thread.
     */
    public static void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            int i = index + 91;
            counter = i % 128;
            boolean z = i % 2 == 0;
            runnable.run();
            if (z) {
                ((Object) null).hashCode();
            }
            return;
        }
        postToMainThread(runnable);
        int i = index + 91;
        counter = i % 128;
    }

    /**
     * Always queues, even when called on the main thread, so the task runs after the current
     * main-thread work.
     */
    public static void postToMainThread(Runnable runnable) {
        int i = counter + 71;
        index = i % 128;
        if (i % 2 != 0) {
            getMainHandler().post(runnable);
            ((Object) null).hashCode();
        } else {
            getMainHandler().post(runnable);
        }
    }

    /**
     * PostedRunnable must be a Runnable for postDelayed to accept it. j is the delay in
     * milliseconds.
     */
    public static void postToMainThreadDelayed(PostedRunnable task, long j) {
        int i = counter + 109;
        index = i % 128;
        getMainHandler().postDelayed(task, j);
        int i2 = index + 59;
        counter = i2 % 128;
        if (i2 % 2 != 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    /**
     * Tasks run one at a time, in posting order, on the single background looper.
     */
    public static void postToBackground(Runnable runnable) {
        int i = index + 55;
        counter = i % 128;
        if (i % 2 == 0) {
            getBackgroundHandler().post(runnable);
            int i1 = 50 / 0;
        } else {
            getBackgroundHandler().post(runnable);
        }
        int i1 = counter + 93;
        index = i1 % 128;
    }

    public static void postToBackgroundDelayed(Runnable runnable, long j) {
        int i = counter + 125;
        index = i % 128;
        if (i % 2 != 0) {
            getBackgroundHandler().postDelayed(runnable, j);
            int length = ((Object[]) null).length;
        } else {
            getBackgroundHandler().postDelayed(runnable, j);
        }
    }

    /**
     * The class-level lock makes sure only one background thread and Handler are ever created,
     * even under concurrent first calls.
     */
    private static Handler getBackgroundHandler() {
        Handler handler;
        synchronized (MainThreadHandler.class) {
            if (backgroundHandler == null) {
                HandlerThread handlerThread = new HandlerThread("AdQualityBackground");
                // The thread must be started before getLooper, which waits until the thread's
                // looper is ready.
                handlerThread.start();
                backgroundHandler = new Handler(handlerThread.getLooper());
            }
            handler = backgroundHandler;
        }
        return handler;
    }

    // XORs each char with its position times the key and with the seed.
    private static String decodeName(String str, int i) {
        // The shared SharedState2 fields act as the key and the loop index, so the lock stops
        // concurrent calls from interleaving.
        synchronized (SharedState2.lock) {
            SharedState2.sequence = i;
            char[] cArr = new char[str.length()];
            SharedState2.activeCount = 0;
            while (SharedState2.activeCount < str.length()) {
                cArr[SharedState2.activeCount] = (char) ((str.charAt(SharedState2.activeCount) ^ (SharedState2.activeCount * SharedState2.sequence)) ^ seed);
                SharedState2.activeCount++;
            }
            String str2 = new String(cArr);
            return str2;
        }
    }

    /**
     * Sets the seed used by decodeName. The class's static initializer calls it before anything
     * else.
     */
    static void initSeed() {
        seed = 0 ^ (-6924993483991657956L);
    }
}
