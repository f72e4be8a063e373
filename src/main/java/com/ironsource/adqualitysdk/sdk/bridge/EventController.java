package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK's event pipeline (af): EventReporter builds each event, ReportSender stores it; past BATCH_SIZE stored
 * events, or FLUSH_INTERVAL_MS after the last one, the oldest go out as one batch through EventDispatcher to the
 * server's events path. Sent entries are removed; a 403 tells the forbidden listeners. It also hooks uncaught
 * exceptions (AfClosure4).
 */
public final class EventController {
    static final int BATCH_SIZE = 20;
    static final long FLUSH_INTERVAL_MS = 30000L;
    private final EventReporter reporter;
    private final ReportSender sender;
    private final EventDispatcher dispatcher;
    private final SdkController sdk = SdkController.getInstance();
    private final String eventsPath = "events";
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Tracker tracker = new Tracker();
    private final List<KeyValueStore.ForbiddenCallback> forbiddenListeners = new ArrayList<>();
    private final Thread.UncaughtExceptionHandler previousHandler;
    private boolean sending;

    // Ends one upload: the next batch goes out if one is due, else after a failure the timer retries.
    private final RecordListener uploadListener = new RecordListener() {
        @Override
        public void onRecordStored(StoredRecord record) {
            sending = false;
            checkCount(false);
        }

        @Override
        public void onRecordError(StoredRecord record, String error) {
            sending = false;
            Logger.verbose("EventController", "upload failed: " + error);
            new AfClosure8(EventController.this, false).onCount(0);
        }
    };

    // The SDK's start: the events are stored in the SDK's key-value store and sent through the SDK's dispatcher.
    public EventController(Context context, SettingsStore settingsStore, SdkConfig config, boolean fromActivity, String appVersion) {
        this(context, settingsStore, SdkController.access$5900(SdkController.getInstance()),
                SdkController.access$6200(SdkController.getInstance()), fromActivity);
    }

    public EventController(Context context, SettingsStore settingsStore, KeyValueStore store, EventDispatcher dispatcher, boolean fromActivity) {
        reporter = new EventReporter(context, settingsStore, fromActivity ? 1 : 0, UUID.randomUUID().toString());
        sender = new ReportSender("events", "event_", store);
        this.dispatcher = dispatcher;
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new AfClosure4(this));
        checkCount(true);
    }

    static EventDispatcher access$2000(EventController controller) {
        return controller.dispatcher;
    }

    static SdkController access$2600(EventController controller) {
        return controller.sdk;
    }

    static String access$3300(EventController controller) {
        return controller.eventsPath;
    }

    static List<KeyValueStore.ForbiddenCallback> access$3800(EventController controller) {
        return controller.forbiddenListeners;
    }

    static ReportSender access$3900(EventController controller) {
        return controller.sender;
    }

    static void access$4100(EventController controller) {
        controller.sending = false;
    }

    static void access$4200(EventController controller) {
        controller.flush();
    }

    static Handler access$4300(EventController controller) {
        return controller.handler;
    }

    static long access$4400(EventController controller) {
        return FLUSH_INTERVAL_MS;
    }

    static void access$4700(EventController controller, JSONObject event, Runnable then) {
        controller.sender.send(ReportSender.createEntry(event), then);
    }

    static Thread.UncaughtExceptionHandler access$4900(EventController controller) {
        return controller.previousHandler;
    }

    static void access$5000(EventController controller) {
        controller.checkCount(false);
    }

    static boolean access$5100(EventController controller, int count) {
        return count >= BATCH_SIZE;
    }

    static Tracker access$5200(EventController controller) {
        return controller.tracker;
    }

    // A named event with its properties: built with the device's details, stored, then uploaded in a batch.
    public final void send(String event, JSONObject properties) {
        reporter.postEvent(event, properties, null, true, new AfClosure5(this));
    }

    public final synchronized void addListener(KeyValueStore.ForbiddenCallback listener) {
        forbiddenListeners.add(listener);
    }

    // After a crash has been reported: the app's previous handler takes over again.
    final void handleCrash() {
        Thread.setDefaultUncaughtExceptionHandler(previousHandler);
    }

    // Counts the stored events: a full batch, or a forced send, goes out now, else when the timer ends (AfClosure8).
    private void checkCount(boolean forceSend) {
        sender.fetchCount(new AfClosure8(this, forceSend));
    }

    // Uploads the oldest stored events as one batch, one upload at a time.
    private void flush() {
        if (sending) {
            return;
        }
        sending = true;
        sender.fetchReports(BATCH_SIZE, new ReportSender.ListCallback() {
            @Override
            public void onEntries(List<ReportEntry> entries) {
                if (entries.isEmpty()) {
                    sending = false;
                    return;
                }
                JSONArray events = new JSONArray();
                for (ReportEntry entry : entries) {
                    events.put(entry.getPayload());
                }
                reporter.postEvents(events, false, new AfClosure2(EventController.this, events, entries, uploadListener));
            }
        });
    }

    // Tells the event listeners of each event and batch (AfClosure3, on the main thread).
    static final class Tracker {
        private final List<EventListener> listeners = new CopyOnWriteArrayList<>();

        final void track(JSONObject event) {
            MainThreadHandler.runOnMainThread(new AfClosure3(new ArrayList<>(listeners), event));
        }
    }

    // What the scripts read of the session: the activity in front, the device's details as events carry them, the time.
    public final Activity getActivity() {
        return ActivityTracker.getInstance().getCurrentActivity();
    }

    public final JSONObject getDeviceInfo() {
        try {
            return reporter.buildDeviceInfo(new JSONObject(), false, true, false);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public final long getTimeMillis() {
        return TimeUtils.getTimestamp();
    }
}
