package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.MotionEvent;

import com.evrivik.permissions.MainActivity;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;
import com.ironsource.adqualitysdk.server.AdQualityServer;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

// The SDK's start from the app, against the stand-in server serving the shipped data (src/main/server-data).
@RunWith(RobolectricTestRunner.class)
public class SdkStartTest {
    private final List<String> results = Collections.synchronizedList(new ArrayList<String>());
    private final ISAdQualityInitListener listener = new ISAdQualityInitListener() {
        @Override
        public void adQualitySdkInitSuccess() {
            results.add("success");
        }

        @Override
        public void adQualitySdkInitFailed(ISAdQualityInitError error, String message) {
            results.add(error.name());
        }
    };
    private AdQualityServer server;

    @Before
    public void setUp() throws Exception {
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        newSdk();
        server = new AdQualityServer(new File("src/main/server-data"));
        SdkController.getInstance().setServerUrl(server.getUrl());
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        newSdk();
    }

    // A new SDK for each test, and none left for the next tests: its singletons are dropped.
    static void newSdk() throws Exception {
        for (Class<?> type : new Class<?>[]{SdkController.class, FrameTicker.class, ViewTracker.class,
                ViewClickTracker.class, ActivityTracker.class, ActivityFilter.class, AdQualityManager.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    private void start(MainActivity activity) throws Exception {
        SdkController.getInstance().init("app-key", ISAdQualityLogLevel.VERBOSE, "user-1", activity.getApplication(),
                false, activity, false, listener);
        // The clock and the SDK's threads move on together until the load timeout has passed and the result is in.
        for (int i = 0; i < 150 && results.isEmpty(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    @Test
    public void initOnMainActivityStartsTheSdkAndTheListenerHearsSuccess() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        start(activity);
        assertEquals(Collections.singletonList("success"), results);
        assertEquals(ISAdQualityLogLevel.VERBOSE, SdkController.getInstance().getLogLevel());
        assertEquals("user-1", SdkController.access$5100(SdkController.getInstance()).getUserId());
        assertEquals("myTarget-1", SdkController.getInstance().getLoader().getConnectorIds().getString("myTarget"));
    }

    @Test
    public void aFailingInitGivesExceptionOnInit() throws Exception {
        SdkController.getInstance().init("app-key", ISAdQualityLogLevel.INFO, "user-1", null, false, null, false, listener);
        Waits.until(() -> !results.isEmpty());
        assertEquals(Collections.singletonList("EXCEPTION_ON_INIT"), results);
    }

    // A second init, forceReload or not, even one asked before the first has run, leaves the running SDK as it is:
    // each event reaches the server once, through the one dispatcher, with the app's state.
    @Test
    public void aTapAndAConnectorsEventFromTheAppReachTheServer() throws Exception {
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        app.get().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)); // Android's, on the network
        SdkController.getInstance().init("app-key", ISAdQualityLogLevel.VERBOSE, "user-1", app.get().getApplication(),
                false, app.get(), true, listener);
        start(app.get());
        assertEquals(Collections.singletonList("success"), results);
        assertEquals(1, shadowOf(app.get().getApplication()).getReceiversForIntent(
                new Intent(ConnectivityManager.CONNECTIVITY_ACTION)).size());
        app.get().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 200, 0));
        app.get().dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 100, 200, 0));
        app.pause(); // the myTarget connector's script hears the app go to the background and reports it
        List<JSONObject> reported = new ArrayList<>();
        for (int i = 0; i < 100 && reported.isEmpty(); i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Thread.sleep(20);
            reported = received(server, "connector");
        }
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        Waits.settle();
        assertEquals(1, received(server, "connector").size());
        assertEquals(1, received(server, "appReport").size());
        assertEquals("myTarget", reported.get(0).getJSONObject("data").getString("network"));
        assertEquals(100, reported.get(0).getJSONObject("lastTouch").getInt("x"));
        assertEquals("background", reported.get(0).getString("appState"));
    }

    static List<JSONObject> received(AdQualityServer server, String name) throws Exception {
        List<JSONObject> found = new ArrayList<>();
        for (AdQualityServer.Post post : server.getPosts()) {
            JSONArray events = new JSONObject(post.body).getJSONArray("events");
            for (int e = 0; e < events.length(); e++) {
                if (events.getJSONObject(e).getString("event").equals(name)) {
                    found.add(events.getJSONObject(e));
                }
            }
        }
        return found;
    }
}
