package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/**
 * What a unit (BaseTokenHolder) tells each of its script contexts: a call from the SDK, a new token, its close.
 */
public interface Listener {
    void onCall(String name, List<Object> args);

    void onTokenChanged();

    void detach();

    void destroy();
}
