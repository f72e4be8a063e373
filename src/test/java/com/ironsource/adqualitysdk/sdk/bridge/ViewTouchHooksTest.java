package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ViewTouchHooksTest {

    public static class PageActivity extends Activity {
        WebView top;
        WebView nested;

        @Override
        protected void onCreate(Bundle state) {
            super.onCreate(state);
            LinearLayout root = new LinearLayout(this);
            FrameLayout frame = new FrameLayout(this);
            top = new WebView(this);
            nested = new WebView(this);
            frame.addView(nested);
            root.addView(top);
            root.addView(frame);
            root.addView(new TextView(this));
            setContentView(root);
        }
    }

    public static class WrappedActivity extends PageActivity {
    }

    @Before
    public void framesFollowTheClock() {
        ShadowChoreographer.setPaused(true);
        FrameTicker.getInstance().running = false; // the looper is new for each test
    }

    private static void frames() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    private static MotionEvent down(float x, float y) {
        return MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0);
    }

    @Test
    public void viewFinderFindsViewsAndTrackerReportsWindowRoots() {
        final List<View> added = new ArrayList<>();
        final List<View> removed = new ArrayList<>();
        ViewTracker.getInstance().addListener(new ViewListener() {
            @Override
            public void onViewAdded(View view) {
                added.add(view);
            }

            @Override
            public void onViewRemoved(View view) {
                removed.add(view);
            }
        });
        ActivityController<PageActivity> controller = Robolectric.buildActivity(PageActivity.class).setup();
        PageActivity activity = controller.get();
        List<WebView> found = new ArrayList<>();
        ViewFinder.findViewsInActivity(activity, WebView.class, -1, null, false, false, null, found);
        assertEquals(Arrays.asList(activity.top, activity.nested), found);
        found.clear();
        ViewFinder.findViewsInTree(activity.findViewById(android.R.id.content), WebView.class, true, false, null, found);
        assertEquals(Arrays.asList(activity.top), found);
        assertSame(activity, ViewFinder.getActivity(activity.nested));
        assertSame(activity, ViewFinder.getActivity(activity.getWindow().getDecorView())); // a window root

        frames();
        View decor = activity.getWindow().getDecorView();
        assertTrue(added.contains(decor));
        controller.pause().stop().destroy();
        frames();
        assertTrue(removed.contains(decor));
    }

    @Test
    public void tapsAreRecordedThroughOverlayOrWrappedListeners() throws Exception {
        ActivityFilter.getInstance().setConfig(new JSONObject().put(WrappedActivity.class.getName(), "wrap"));
        ViewClickTracker tracker = ViewClickTracker.getInstance();
        tracker.register();
        PageActivity overlaid = Robolectric.buildActivity(PageActivity.class).setup().get();
        frames();
        View overlay = overlaid.getWindow().getDecorView().findViewById(160766228);
        assertTrue(overlay instanceof TransparentView);
        long before = TimeUtils.getTimestamp();
        overlaid.dispatchTouchEvent(down(100, 200));
        ClickData touch = tracker.getLastTouch();
        assertEquals(100, touch.getX());
        assertEquals(200, touch.getY());
        assertTrue(touch.getTime() >= before && touch.getElapsedTime() > 0);
        ((ViewGroup) overlay).onInterceptTouchEvent(down(5000, -3)); // off the screen: ignored
        assertSame(touch, tracker.getLastTouch());

        WrappedActivity wrapped = Robolectric.buildActivity(WrappedActivity.class).setup().get();
        frames();
        assertNull(wrapped.getWindow().getDecorView().findViewById(160766228));
        assertTrue(ViewCollector.getTouchListener(wrapped.top) instanceof TouchListenerWrapper);
        wrapped.dispatchTouchEvent(down(30, 40));
        assertEquals(30, tracker.getLastTouch().getX());
    }

    @Test
    public void hooksCallTheSdkThenTheAppAndKeepTheAppResult() throws Exception {
        final List<String> calls = new ArrayList<>();
        View view = new View(Robolectric.buildActivity(Activity.class).setup().get());
        View.OnClickListener appClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calls.add("app click");
            }
        };
        view.setOnClickListener(appClick);
        assertSame(appClick, ViewCollector.getClickListener(view));
        view.setOnClickListener(new ClickListenerWrapper(ViewCollector.getClickListener(view), new ClickListenerWrapper.ClickCallback() {
            @Override
            public void notifyClick(ClickListenerWrapper wrapper, View v) {
                calls.add("sdk click");
            }
        }));
        view.performClick();

        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                calls.add("app touch");
                return true;
            }
        });
        ViewCollector.setTouchCallback(view, new TouchListenerWrapper.TouchCallback() {
            @Override
            public boolean notifyTouch(TouchListenerWrapper wrapper, View v, MotionEvent event) {
                calls.add("sdk touch");
                return false;
            }
        });
        assertTrue(view.dispatchTouchEvent(down(1, 1)));

        MediaPlayer player = new MediaPlayer();
        MediaPlayer.OnPreparedListener appPrepared = new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                calls.add("app prepared");
            }
        };
        java.lang.reflect.Field prepared = MediaPlayer.class.getDeclaredField("mOnPreparedListener");
        prepared.setAccessible(true);
        prepared.set(player, appPrepared); // as Android keeps it
        ViewCollector.setPreparedCallback(player, new PreparedListenerWrapper.PreparedCallback() {
            @Override
            public void notifyPrepared(PreparedListenerWrapper wrapper, MediaPlayer mp) {
                calls.add("sdk prepared");
            }
        });
        shadowOf(player).invokePreparedListener();
        boolean info = new InfoListenerWrapper(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                calls.add("app info " + what);
                return true;
            }
        }, new InfoListenerWrapper.Interceptor() {
            @Override
            public boolean intercept(InfoListenerWrapper wrapper, MediaPlayer mp, int what, int extra) {
                calls.add("sdk info " + what);
                return false;
            }
        }).onInfo(player, 701, 0);
        assertTrue(info);
        assertEquals(Arrays.asList("sdk click", "app click", "sdk touch", "app touch", "sdk prepared", "app prepared",
                "sdk info 701", "app info 701"), calls);
    }
}
