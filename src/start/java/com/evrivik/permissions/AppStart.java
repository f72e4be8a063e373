package com.evrivik.permissions;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Context;
import android.os.Vibrator;

import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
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
        public void start() {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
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
        }
    }
}
