/*
 * Scans the app's own tasks from ActivityManager. For each task whose base activity belongs to a
 * watched package, it passes that task's top activity to notifyTask.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

public final class RecentTasksMonitor extends TaskMonitorBase {
    public RecentTasksMonitor(Context context, TaskMonitorCallback listener) {
        super(context, listener);
    }

    @Override
    public final void check() {
        for (ActivityManager.AppTask task : this.activityManager.getAppTasks()) {
            ActivityManager.RecentTaskInfo info = task.getTaskInfo();
            // Tasks with no info or no base activity are skipped rather than causing a failure.
            if (info != null && info.baseActivity != null && isWatchedPackage(info.baseActivity.getPackageName())) {
                ComponentName baseActivity = info.baseActivity;
                notifyTask(info.topActivity);
            }
        }
    }
}
