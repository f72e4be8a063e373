/*
 * A posted task that, when run, hands a callback to the session that SessionManager.access$2600
 * returns for the stored name.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class SessionCallbackTask extends PostedRunnable {
    private SessionManager manager;
    private String name;
    private Session.SessionCallback callback;

    SessionCallbackTask(SessionManager manager, String name, Session.SessionCallback callback) {
        this.manager = manager;
        this.name = name;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        Session session = SessionManager.access$2600(this.manager, this.name);
        // A null result skips the call, so the callback is dropped and not kept for later.
        if (session != null) {
            session.setCallback(this.callback);
        }

    }
}
