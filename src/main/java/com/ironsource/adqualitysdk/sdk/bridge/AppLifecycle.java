package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.app.Application;

/**
 * The app's lifecycle: starts ActivityTracker on an application, or on an activity and its application.
 */
public final class AppLifecycle {
    private static Application tracked;

    public static synchronized void trackApplication(Application application) {
        if (tracked != application) {
            if (tracked != null) {
                tracked.unregisterActivityLifecycleCallbacks(ActivityTracker.getInstance());
            }
            tracked = application;
            application.registerActivityLifecycleCallbacks(ActivityTracker.getInstance());
        }
    }

    public static void trackActivity(Activity activity) {
        ActivityTracker.getInstance().setCurrentActivity(activity);
        trackApplication(activity.getApplication());
    }

    // A touch is valid when its raw screen position lies on the screen.
    public static boolean isValidTouch(int x, int y) {
        android.util.DisplayMetrics metrics = android.content.res.Resources.getSystem().getDisplayMetrics();
        return x >= 0 && y >= 0 && x < metrics.widthPixels && y < metrics.heightPixels;
    }
}
