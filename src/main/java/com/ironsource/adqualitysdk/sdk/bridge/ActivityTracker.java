package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Follows the app's activities (AppLifecycle starts it): the current activity, and the SDK's listeners.
 */
public final class ActivityTracker extends ActivityCallbacks {
    private static ActivityTracker instance;
    private final List<ActivityStateListener> listeners = new CopyOnWriteArrayList<>();
    private WeakReference<Activity> current = new WeakReference<>(null);

    public static synchronized ActivityTracker getInstance() {
        if (instance == null) {
            instance = new ActivityTracker();
        }
        return instance;
    }

    public final void register(ActivityStateListener listener) {
        listeners.add(listener);
    }

    public final void unregister(ActivityStateListener listener) {
        listeners.remove(listener);
    }

    public final Activity getCurrentActivity() {
        return current.get();
    }

    final void setCurrentActivity(Activity activity) {
        current = new WeakReference<>(activity);
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        setCurrentActivity(activity);
        for (ActivityStateListener listener : listeners) {
            listener.onActivityCreated(activity, savedInstanceState);
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        for (ActivityStateListener listener : listeners) {
            listener.onActivityStarted(activity);
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        setCurrentActivity(activity);
        for (ActivityStateListener listener : listeners) {
            listener.onActivityResumed(activity);
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        for (ActivityStateListener listener : listeners) {
            listener.onActivityPaused(activity);
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        for (ActivityStateListener listener : listeners) {
            listener.onActivityStopped(activity);
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        for (ActivityStateListener listener : listeners) {
            listener.onActivitySaveInstanceState(activity, outState);
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        if (getCurrentActivity() == activity) {
            setCurrentActivity(null);
        }
        for (ActivityStateListener listener : listeners) {
            listener.onActivityDestroyed(activity);
        }
    }
}
