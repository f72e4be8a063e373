package com.evrivik.permissions;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Vibrator;
import android.view.MotionEvent;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;
import com.ironsource.adqualitysdk.sdk.bridge.SdkController;
import com.ironsource.adqualitysdk.server.AdQualityServer;
import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVibrator;

/**
 * The README's start: launches the app in its Android host (Robolectric) as Android would, then does what the
 * game's scripts do through Unity, and prints what the app showed and did.
 */
public class AppStart {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Run.class);
        result.getFailures().forEach(f -> System.out.println("FAILED: " + f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    static Object segments() {
        try {
            Field field = ShadowVibrator.class.getDeclaredField("vibrationEffectSegments");
            field.setAccessible(true);
            return field.get(null);
        } catch (ReflectiveOperationException e) {
            return e;
        }
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Run {

        @Test
        public void start() throws Exception {
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            MainActivity activity = controller.get();
            ShadowLooper.idleMainLooper();
            System.out.println("MainActivity started: " + activity.getClass().getName()
                    + ", UnityPlayer.currentActivity is it: " + (UnityPlayer.currentActivity == activity));

            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            if (dialog == null) {
                System.out.println("no permission dialog");
            } else {
                ShadowAlertDialog shown = shadowOf(dialog);
                System.out.println("dialog title: " + shown.getTitle());
                System.out.println("dialog message: " + shown.getMessage());
                System.out.println("dialog button: " + dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                ShadowLooper.idleMainLooper();
                System.out.println("after OK, permissions requested: "
                        + String.join(",", shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                        + " with request code " + shadowOf(activity).getLastRequestedPermission().requestCode);
            }

            NativeScreenInfo.start();
            System.out.println("screen size: " + NativeScreenInfo.getWidth() + " x " + NativeScreenInfo.getHeight());

            NativeVibration.vibrate(activity, 300, 128);
            Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
            System.out.println("vibrating: " + shadowOf(vibrator).isVibrating() + ", "
                    + shadowOf(vibrator).getMilliseconds() + " ms, effect " + segments());
            NativeVibration.cancel(activity);
            System.out.println("after cancel, cancelled: " + shadowOf(vibrator).isCancelled());

            startAdQuality(controller);
        }

        // The game's scripts start the ad-quality SDK through Unity; its server is the stand-in, serving the data
        // that ships in src/main/server-data. Then a tap, and the app goes to the background.
        private void startAdQuality(ActivityController<MainActivity> controller) throws Exception {
            MainActivity activity = controller.get();
            ShadowChoreographer.setPaused(true);
            ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
            AdQualityServer server = new AdQualityServer(new File("src/main/server-data"));
            SdkController.getInstance().setServerUrl(server.getUrl());
            activity.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)); // Android's: online
            final List<String> result = new ArrayList<>();
            SdkController.getInstance().init("app-key", ISAdQualityLogLevel.INFO, "player-1", activity.getApplication(),
                    false, activity, false, new ISAdQualityInitListener() {
                        @Override
                        public void adQualitySdkInitSuccess() {
                            result.add("success");
                        }

                        @Override
                        public void adQualitySdkInitFailed(ISAdQualityInitError error, String message) {
                            result.add(error + " (" + message + ")");
                        }
                    });
            for (int i = 0; i < 150 && result.isEmpty(); i++) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(20);
            }
            System.out.println("ad-quality SDK init: " + result);
            System.out.println("ad networks found, with their connectors: " + SdkController.getInstance().getLoader().getConnectorIds());

            activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 200, 0));
            activity.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 100, 200, 0));
            System.out.println("tapped the screen at 100, 200; the app goes to the background");
            controller.pause();
            for (int i = 0; i < 100 && server.getPosts().isEmpty(); i++) {
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                Thread.sleep(20);
            }
            for (AdQualityServer.Post post : server.getPosts()) {
                JSONArray events = new JSONObject(post.body).getJSONArray("events");
                for (int i = 0; i < events.length(); i++) {
                    JSONObject event = events.getJSONObject(i);
                    System.out.println("server received at /" + post.path + ": event " + event.getString("event") + " "
                            + event.getJSONObject("data") + ", last touch " + event.getJSONObject("lastTouch"));
                }
            }
            server.stop();
        }
    }
}
