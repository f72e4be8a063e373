package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import java.util.concurrent.TimeUnit;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAppTask;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ActivityLifecycleTest {

    private final List<String> calls = new ArrayList<>();

    private ActivityController<Activity> tracked() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create();
        AppLifecycle.trackActivity(controller.get());
        return controller;
    }

    private static void frames(int count) {
        for (int i = 0; i < count; i++) {
            ShadowLooper.idleMainLooper(17, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void frameTickerRunsEventsEachFrameWhileResumed() {
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        ActivityController<Activity> controller = tracked().start().resume();
        final int[] ticks = {0};
        Event event = new Event() {
            @Override
            public void onFrame() {
                ticks[0]++;
            }
        };
        FrameTicker.getInstance().start();
        FrameTicker.getInstance().addEvent(event);
        frames(5);
        int afterFrames = ticks[0];
        assertTrue(afterFrames >= 4);

        controller.pause();
        frames(5);
        int paused = ticks[0];
        assertTrue(paused <= afterFrames + 1);

        controller.resume();
        frames(3);
        assertTrue(ticks[0] > paused);

        // paused and resumed again before the next frame: still one tick a frame
        controller.pause();
        controller.resume();
        int resumed = ticks[0];
        frames(4);
        assertTrue(ticks[0] - resumed <= 5);

        FrameTicker.getInstance().removeEvent(event);
        frames(2);
        int removed = ticks[0];
        frames(5);
        assertEquals(removed, ticks[0]);
    }

    private ActivityResumeHandler resumeHandler() {
        return new ActivityResumeHandler(new ActivityResumeListener() {
            @Override
            public void onIdle(Activity activity) {
                calls.add("idle");
            }

            @Override
            public void onResumed(Activity activity) {
                calls.add("resumed");
            }
        });
    }

    @Test
    public void idleAfter500msPausedThenResumed() {
        ActivityController<Activity> controller = tracked().start().resume();
        ActivityResumeHandler handler = resumeHandler();
        controller.pause();
        ShadowLooper.idleMainLooper(499, TimeUnit.MILLISECONDS);
        assertEquals(Arrays.asList(), calls);
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals(Arrays.asList("idle"), calls);
        controller.resume();
        assertEquals(Arrays.asList("idle", "resumed"), calls);

        // another lifecycle event within the window cancels the idle report
        controller.pause().stop();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        controller.start().resume();
        assertEquals(Arrays.asList("idle", "resumed"), calls);
        handler.release();
    }

    private TaskMonitorCallback recorder() {
        return new TaskMonitorCallback() {
            @Override
            public void onTaskStarted() {
                calls.add("started");
            }

            @Override
            public void onTaskMatched() {
                calls.add("matched");
            }
        };
    }

    private static ActivityManager.RunningTaskInfo running(String base, String top) {
        ActivityManager.RunningTaskInfo info = new ActivityManager.RunningTaskInfo();
        info.baseActivity = new ComponentName(base, base + ".Main");
        info.topActivity = new ComponentName(top, top + ".Top");
        return info;
    }

    @Test
    public void taskMonitorsReportTheTopActivityOfTheAppsTasks() {
        Context context = tracked().get();
        String app = context.getPackageName();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        shadowOf(manager).setTasks(Arrays.asList(running(app, app), running(app, "com.browser"), running("other.app", app)));
        new RunningTasksMonitor(context, recorder()).check();
        assertEquals(Arrays.asList("matched", "started"), calls);

        calls.clear();
        ActivityManager.AppTask task = ShadowAppTask.newInstance();
        ActivityManager.RecentTaskInfo info = new ActivityManager.RecentTaskInfo();
        info.baseActivity = new ComponentName(app, app + ".Main");
        info.topActivity = new ComponentName("com.store", "com.store.Page");
        shadowOf(task).setTaskInfo(info);
        shadowOf(manager).setAppTasks(Arrays.asList(task));
        new RecentTasksMonitor(context, recorder()).check();
        assertEquals(Arrays.asList("started"), calls);
    }

    @Test
    public void trackerKnowsTheCurrentActivity() {
        ActivityController<Activity> first = tracked().start().resume();
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        assertSame(second.get(), ActivityTracker.getInstance().getCurrentActivity());
        second.pause().stop().destroy();
        assertNull(ActivityTracker.getInstance().getCurrentActivity());
        first.get().finish();
    }
}
