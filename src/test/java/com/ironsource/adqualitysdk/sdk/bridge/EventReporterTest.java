package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The event JSON that EventReporter builds.
@RunWith(RobolectricTestRunner.class)
public class EventReporterTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<JSONObject> events = new ArrayList<>();
    private final List<Thread> threads = new ArrayList<>();
    private final EventReporter.EventCallback callback = event -> {
        events.add(event);
        threads.add(Thread.currentThread());
    };

    private EventReporter reporter() {
        SettingsStore settings = new SettingsStore();
        settings.setUserId("user-7");
        return new EventReporter(context, settings, 1, "session-3");
    }

    @Test
    public void postEventBuildsTheEventOffTheMainThreadAndHandsItBackOnIt() throws Exception {
        EventReporter reporter = reporter();
        reporter.postEvent("impression", new JSONObject().put("ad", "banner"), new JSONObject().put("extra", 5), true, callback);
        reporter.postEvent("click", null, null, false, callback);
        Waits.until(() -> events.size() == 2);

        JSONObject event = events.get(0);
        assertSame(Looper.getMainLooper().getThread(), threads.get(0));
        assertEquals("impression", event.getString("event"));
        assertEquals("banner", event.getJSONObject("data").getString("ad"));
        assertEquals(5, event.getInt("extra"));
        assertEquals("user-7", event.getString("userId"));
        assertEquals("session-3", event.getString("session"));
        assertEquals(1, event.getInt("type"));
        assertTrue(event.getLong("ts") <= event.getLong("sentTs"));
        assertFalse(event.has(EventKeys.eventTime));
        assertEquals("unity", event.getString("platform"));
        assertEquals(context.getPackageName(), event.getString("package"));
        assertTrue(event.getJSONObject("device").getInt("width") > 0);
        assertEquals(4, event.getJSONObject("lastTouch").length());
        // the running index counts the events; only an event with device info carries them and the last touch
        assertEquals(1, event.getInt("index"));
        assertEquals(2, events.get(1).getInt("index"));
        assertFalse(events.get(1).has("model"));
        assertFalse(events.get(1).has("lastTouch"));
    }

    @Test
    public void postEventsWrapsABatchOfEvents() throws Exception {
        JSONArray batch = new JSONArray().put(new JSONObject().put("event", "a")).put(new JSONObject().put("event", "b"));
        reporter().postEvents(batch, false, callback);
        Waits.until(() -> events.size() == 1);

        JSONObject wrapper = events.get(0);
        assertEquals("b", wrapper.getJSONArray("events").getJSONObject(1).getString("event"));
        assertEquals("user-7", wrapper.getString("userId"));
        assertEquals("session-3", wrapper.getString("session"));
        assertFalse(wrapper.has("model"));
    }
}
