package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.evrivik.permissions.MainActivity;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;
import com.ironsource.adqualitysdk.server.AdQualityServer;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

// Issue 9: the SDK's start from the app, against the stand-in server serving the shipped data (src/main/server-data).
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
        org.robolectric.shadows.ShadowLog.stream = System.out;
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        server = new AdQualityServer(new File("src/main/server-data"));
        SdkController.getInstance().setServerUrl(server.getUrl());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void start(MainActivity activity) throws Exception {
        SdkController.getInstance().init("app-key", ISAdQualityLogLevel.VERBOSE, "user-1", activity.getApplication(),
                false, activity, true, listener);
        Waits.until(() -> SdkController.getInstance().getLoader() != null);
        ShadowLooper.idleMainLooper(AdQualityLoader.LOAD_TIMEOUT_MS, TimeUnit.MILLISECONDS);
        Waits.settle();
        for (org.robolectric.shadows.ShadowLog.LogItem item : org.robolectric.shadows.ShadowLog.getLogs()) System.out.println("LOG " + item);
        System.out.println("POSTS " + server.getPosts().size() + " results " + results);
        Waits.until(() -> !results.isEmpty());
    }

    @Test
    public void initOnMainActivityStartsTheSdkAndTheListenerHearsSuccess() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        start(activity);
        assertEquals(Collections.singletonList("success"), results);
        assertEquals(ISAdQualityLogLevel.VERBOSE, SdkController.getInstance().getLogLevel());
        assertEquals("user-1", SdkController.access$5100(SdkController.getInstance()).getText());
        assertEquals("myTarget-1", SdkController.getInstance().getLoader().getPages().getString("myTarget"));
    }

    @Test
    public void aFailingInitGivesExceptionOnInit() throws Exception {
        SdkController.getInstance().init("app-key", ISAdQualityLogLevel.INFO, "user-1", null, false, null, true, listener);
        Waits.until(() -> !results.isEmpty());
        assertEquals(Collections.singletonList("EXCEPTION_ON_INIT"), results);
    }
}
