package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/**
 * Receives an SDK event for a module's scripts.
 */
public interface ScriptEventListener {
    void onEvent(String eventName, List<Object> args);
}
