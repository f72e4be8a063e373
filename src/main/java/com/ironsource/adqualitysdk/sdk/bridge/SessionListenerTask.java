/*
 * A posted task that, when run, hands a listener to the session that SessionManager.access$2600
 * returns for the stored name.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class SessionListenerTask extends PostedRunnable {
    private SessionManager manager;
    private String name;
    private Session.SessionListener listener;

    SessionListenerTask(SessionManager manager, String name, Session.SessionListener listener) {
        this.manager = manager;
        this.name = name;
        this.listener = listener;
    }

    @Override
    public final void execute() {
        Session session = SessionManager.access$2600(this.manager, this.name);
        // A null result skips the call, so the listener is dropped and not kept for later.
        if (session != null) {
            session.setListener(this.listener);
        }

    }
}
