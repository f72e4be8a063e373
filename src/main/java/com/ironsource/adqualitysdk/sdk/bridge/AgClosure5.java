package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

// Builds one event on EventReporter's thread (its name, properties, running index and the time postEvent was
// called) and hands it back on the main thread (ObjectCallbackTask).
final class AgClosure5 extends PostedRunnable {
    final EventReporter.EventCallback callback;
    private EventReporter reporter;
    private String event;
    private JSONObject properties;
    private JSONObject additionalParams;
    private boolean includeDeviceInfo;
    private long time = TimeUtils.getElapsedTime();

    AgClosure5(EventReporter reporter, String event, JSONObject properties, JSONObject additionalParams, boolean includeDeviceInfo, EventReporter.EventCallback callback) {
        this.reporter = reporter;
        this.event = event;
        this.properties = properties;
        this.additionalParams = additionalParams;
        this.includeDeviceInfo = includeDeviceInfo;
        this.callback = callback;
    }

    @Override
    public final void execute() throws Exception {
        JSONObject json = new JSONObject();
        json.put("event", event);
        json.put("data", properties);
        json.put(EventKeys.eventTime, time);
        EventReporter.access$3300(reporter);
        JSONObject result = JsonUtils.merge(reporter.buildDeviceInfo(json, false, includeDeviceInfo, false), additionalParams);
        MainThreadHandler.runOnMainThread(new ObjectCallbackTask(this, result));
    }
}
