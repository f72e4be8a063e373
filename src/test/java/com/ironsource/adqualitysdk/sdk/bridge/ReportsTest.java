package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.ironsource.adqualitysdk.server.AdQualityServer;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The crash hook, error reports, named events and the install/update report.
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final KeyValueStore store = new KeyValueStore(context, "events.db");
    private final List<Throwable> crashes = new ArrayList<>();
    private final Thread.UncaughtExceptionHandler appHandler = (thread, error) -> crashes.add(error);
    private AdQualityServer server;
    private EventController controller;

    @Before
    public void setUp() throws Exception {
        server = new AdQualityServer(new File("."));
        SdkController.getInstance().setServerUrl(server.getUrl());
        Thread.setDefaultUncaughtExceptionHandler(appHandler);
        EventDispatcher dispatcher = new EventDispatcher(context);
        dispatcher.start();
        controller = new EventController(context, new SettingsStore(), store, dispatcher, false);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        HandlerThread thread = new HandlerThread("sdk");
        thread.start();
        ErrorReporter.attach(new ErrorSender(context, new Handler(thread.getLooper()), controller));
    }

    @After
    public void tearDown() {
        ErrorReporter.attach(null);
        server.stop();
    }

    // The first event that reaches the server once the timer has run out.
    private JSONObject uploaded() throws Exception {
        Waits.until(() -> store.count("event_%") == 1);
        Waits.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(EventController.FLUSH_INTERVAL_MS));
        Waits.until(() -> server.getPosts().size() == 1);
        return new JSONObject(server.getPosts().get(0).body).getJSONArray("events").getJSONObject(0);
    }

    @Test
    public void anUncaughtExceptionIsReportedThenTheAppsHandlerRuns() throws Exception {
        IllegalStateException crash = new IllegalStateException("boom");
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);

        assertSame(crash, crashes.get(0));
        assertSame(appHandler, Thread.getDefaultUncaughtExceptionHandler());
        JSONObject report = uploaded().getJSONObject("data");
        assertEquals("crash", report.getString("id"));
        assertTrue(report.getBoolean("fatal"));
    }

    @Test
    public void errorReportsGoToTheServer() throws Exception {
        ErrorReporter.report("Module", "it broke", new IllegalArgumentException("bad value"), false);

        JSONObject event = uploaded();
        assertEquals("error", event.getString("event"));
        JSONObject report = event.getJSONObject("data");
        assertEquals("Module", report.getString("tag"));
        assertEquals("it broke", report.getString("message"));
        assertTrue(report.getString("stack").contains("bad value"));
        assertFalse(report.getBoolean("fatal"));
    }

    @Test
    public void namedEventsGoToTheServer() throws Exception {
        NamedEventSender.sendEvent("level_up", controller);

        JSONObject event = uploaded();
        assertEquals("namedEvent", event.getString("event"));
        assertEquals("level_up", event.getJSONObject("data").getString("name"));
        assertEquals(0, event.getInt("type"));
    }

    @Test
    public void theInstallReportHasTheInstallAndUpdateTimes() throws Exception {
        PackageInfo info = shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName());
        info.firstInstallTime = 1000L;
        info.lastUpdateTime = 2000L;
        SettingsStore settings = new SettingsStore();
        settings.setLocked(true);
        AdQualityLoader loader = new AdQualityLoader(context, new SdkFacade(context, new AdConfig(context, store, "text_"), null), new AppKeyManager(), "1.0",
                new SessionManager(), null);
        JSONObject report = ReportJsonBuilder.buildReport("update", loader, new PackageInfoProvider(context), context, false, settings);

        assertEquals(1000L, report.getLong("installTs"));
        assertEquals(2000L, report.getLong("updateTs"));
        assertEquals("update", report.getString("source"));
        assertTrue(report.getBoolean("locked"));
        assertFalse(report.has("protected"));
    }
}
