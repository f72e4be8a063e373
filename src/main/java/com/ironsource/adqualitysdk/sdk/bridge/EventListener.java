package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

// Told of each event the SDK sends (EventController.addEventListener).
public interface EventListener {
    void onEventReceived(JSONObject event);
}
