/*
 * Detects an activity that pauses and then stays idle, and reports its later resume. A pause posts
 * an IdleActivityTask on a main-thread Handler with a 500 ms delay. Every other lifecycle
 * callback, including resume, clears all queued tasks, so the task runs only if the activity sits
 * paused with no further events. For example, a pause at 0 ms followed by a stop at 300 ms reports
 * nothing. When the task runs, it sets pendingResume and calls onIdle, and the next resume then
 * calls onResumed. The constructor registers the callbacks with ActivityTracker, and release
 * undoes this.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public final class ActivityResumeHandler {
    ActivityResumeListener listener;
    private ActivityStateListener lifecycleCallbacks;
    private Handler handler;
    /**
     * Set by an idle report and cleared by the next resume, so onResumed fires at most once per
     * idle report.
     */
    boolean pendingResume = false;

    static boolean access$2000(ActivityResumeHandler resumeHandler) {
        resumeHandler.pendingResume = true;
        return true;
    }

    private final class LifecycleCallbacks extends ActivityCallbacks {
        LifecycleCallbacks() {
        }

        @Override
        public final void onActivityPaused(Activity activity) {
            schedulePausedCheck(activity);
        }

        @Override
        public final void onActivityStopped(Activity activity) {
            cancelPending();
        }

        @Override
        public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            cancelPending();
        }

        @Override
        public final void onActivityDestroyed(Activity activity) {
            cancelPending();
        }

        @Override
        public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            cancelPending();
        }

        @Override
        public final void onActivityStarted(Activity activity) {
            cancelPending();
        }

        @Override
        public final void onActivityResumed(Activity activity) {
            handleResumed(activity);
        }
    }

    public ActivityResumeHandler(ActivityResumeListener resumeListener) {
        this.listener = resumeListener;
        this.handler = new Handler(Looper.getMainLooper());
        this.lifecycleCallbacks = new LifecycleCallbacks();
        ActivityTracker.getInstance().register(this.lifecycleCallbacks);
    }

    /**
     * A second call only clears the queue again, because the callbacks reference is nulled after
     * unregistering.
     */
    public final void release() {
        this.handler.removeCallbacksAndMessages(null);
        if (this.lifecycleCallbacks != null) {
            ActivityTracker.getInstance().unregister(this.lifecycleCallbacks);
            this.lifecycleCallbacks = null;
        }
    }

    private void cancelPending() {
        this.handler.removeCallbacksAndMessages(null);
    }

    private void handleResumed(Activity activity) {
        if (this.pendingResume) {
            this.pendingResume = false;
            ActivityResumeListener resumeListener = this.listener;
            if (resumeListener != null) {
                resumeListener.onResumed(activity);
            }
        }
        // Runs even when nothing was pending, so a resume always discards any idle check still
        // queued.
        this.handler.removeCallbacksAndMessages(null);
    }

    // Reports the activity as idle if no other lifecycle event arrives within 500 ms of the pause.
    private void schedulePausedCheck(Activity activity) {
        this.handler.postDelayed(new IdleActivityTask(this, activity), 500L);
    }
}
