package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * The state of one network's connector in the SessionManager: active while the connector is loading, idle once the
 * loader has attached the AdUnitHandler that runs it.
 */
final class Session {

    interface SessionCallback {
    }

    interface SessionListener {
    }

    private final String name;
    private AdUnitHandler handler;
    private SessionCallback callback;
    private SessionListener listener;

    Session(String name) {
        this.name = name;
    }

    final boolean isActive() {
        return handler == null;
    }

    // The id of the connector the session runs, null while it loads.
    final String getValue() {
        return handler != null ? handler.getSession().getId() : null;
    }

    final void attach(AdUnitHandler handler) {
        this.handler = handler;
    }

    final void setCallback(SessionCallback callback) {
        this.callback = callback;
    }

    final void setListener(SessionListener listener) {
        this.listener = listener;
    }
}
