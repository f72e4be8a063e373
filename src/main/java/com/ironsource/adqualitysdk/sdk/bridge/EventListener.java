package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

// Told of each event the SDK sends (EventController's Tracker).
public interface EventListener {
    void onEventReceived(JSONObject event);
}
