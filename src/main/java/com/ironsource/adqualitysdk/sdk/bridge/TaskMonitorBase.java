package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

/**
 * Watches the app's own tasks: check() reports each one's top activity; the callback hears whether an activity
 * of the app is on top (matched) or another app's activity was started on the task.
 */
public abstract class TaskMonitorBase {
    protected final ActivityManager activityManager;
    private final String packageName;
    private final TaskMonitorCallback listener;

    protected TaskMonitorBase(Context context, TaskMonitorCallback listener) {
        this.activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        this.packageName = context.getPackageName();
        this.listener = listener;
    }

    public abstract void check();

    protected final boolean isWatchedPackage(String name) {
        return packageName.equals(name);
    }

    protected final void notifyTask(ComponentName topActivity) {
        if (topActivity != null && isWatchedPackage(topActivity.getPackageName())) {
            listener.onTaskMatched();
        } else {
            listener.onTaskStarted();
        }
    }
}
