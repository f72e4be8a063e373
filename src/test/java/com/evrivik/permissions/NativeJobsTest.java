package com.evrivik.permissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class NativeJobsTest {

    @Test
    @Config(qualifiers = "w400dp-h700dp-xhdpi")
    public void screenInfoGivesTheRealDisplaySizeOfTheUnityActivity() {
        Robolectric.buildActivity(MainActivity.class).setup();
        NativeScreenInfo.start();
        assertEquals(800, NativeScreenInfo.getWidth());
        assertEquals(1400, NativeScreenInfo.getHeight());
    }

    @Test
    public void vibrateOneShotWithAmplitudeThenCancel() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        NativeVibration.vibrate(null, 100, 50);
        assertFalse(shadowOf(vibrator).isVibrating());

        NativeVibration.vibrate(activity, 250, 51);
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(250, shadowOf(vibrator).getMilliseconds());
        Field segments = ShadowVibrator.class.getDeclaredField("vibrationEffectSegments");
        segments.setAccessible(true);
        assertEquals("[Step{amplitude=0.2, frequencyHz=0.0, duration=250}]", String.valueOf(segments.get(null)));

        NativeVibration.cancel(activity);
        assertTrue(shadowOf(vibrator).isCancelled());
    }
}
