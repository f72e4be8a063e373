/*
 * Runs the same scan over running tasks. For each task whose base activity's package is watched,
 * its top activity goes to notifyTask.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

public final class RunningTasksMonitor extends TaskMonitorBase {
    public RunningTasksMonitor(Context context, TaskMonitorCallback listener) {
        super(context, listener);
    }

    @Override
    public final void check() {
        // Asks for at most ten tasks, so tasks beyond that count are never checked.
        for (ActivityManager.RunningTaskInfo runningTaskInfo : this.activityManager.getRunningTasks(10)) {
            if (runningTaskInfo != null && runningTaskInfo.baseActivity != null && isWatchedPackage(runningTaskInfo.baseActivity.getPackageName())) {
                ComponentName baseActivity = runningTaskInfo.baseActivity;
                notifyTask(runningTaskInfo.topActivity);
            }
        }
    }
}
