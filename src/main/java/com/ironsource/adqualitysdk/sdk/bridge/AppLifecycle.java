package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;

import java.util.Locale;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's lifecycle: starts ActivityTracker on an application, or on an activity and its application.
 */
public final class AppLifecycle {
    private static Application tracked;
    private static ActivityResumeHandler stateHandler;
    private static volatile boolean background;

    public static synchronized void trackApplication(Application application) {
        if (tracked != application) {
            if (tracked != null) {
                tracked.unregisterActivityLifecycleCallbacks(ActivityTracker.getInstance());
                stateHandler.release();
            }
            tracked = application;
            application.registerActivityLifecycleCallbacks(ActivityTracker.getInstance());
            background = false;
            stateHandler = new ActivityResumeHandler(new ActivityResumeListener() {
                @Override
                public void onIdle(Activity activity) {
                    background = true;
                }

                @Override
                public void onResumed(Activity activity) {
                    background = false;
                }
            });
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

    // The device info that events carry (DeviceInfoBuilder): the app's state, its session, the network.
    private static final long sessionStart = System.currentTimeMillis();
    private static String sessionId;

    // "background" once the app went there (no activity, or ActivityResumeHandler's idle), until an activity resumes.
    public static String getState() {
        return !background && ActivityTracker.getInstance().getCurrentActivity() != null ? "foreground" : "background";
    }

    // One id per run of the app.
    public static synchronized String getSessionId(Context context) {
        if (sessionId == null) {
            sessionId = UUID.randomUUID().toString();
        }
        return sessionId;
    }

    public static void addLifecycleInfo(Context context, JSONObject json) throws JSONException {
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        json.put("activity", activity != null ? activity.getClass().getName() : null);
    }

    // Whether the user restricted the processing of their data.
    public static void addLifecycleInfo(Context context, JSONObject json, boolean restricted) throws JSONException {
        json.put("restricted", restricted);
    }

    public static void addTimestamps(JSONObject json) throws JSONException {
        json.put("bootTs", System.currentTimeMillis() - SystemClock.elapsedRealtime());
        json.put("sessionStartTs", sessionStart);
    }

    public static void addExtras(JSONObject json) throws JSONException {
        json.put("locale", Locale.getDefault().toString());
    }

    public static void addSessionInfo(Context context, JSONObject json) throws JSONException {
        json.put("sessionDuration", System.currentTimeMillis() - sessionStart);
    }

    // The active network's type, or "none".
    public static void addNetworkInfo(Context context, JSONObject json) throws JSONException {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        json.put("connection", info != null && info.isConnected() ? info.getTypeName() : "none");
    }

    // Long strings are cut before the JSON leaves the device.
    public static void finalizeJson(JSONObject json) {
        JsonUtils.truncateStrings(json, 1024, null);
    }
}
