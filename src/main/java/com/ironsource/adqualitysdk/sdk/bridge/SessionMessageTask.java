/*
 * A posted task that, when run, attaches an AdUnitHandler to the session that
 * SessionManager.access$2600 returns for the stored name.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class SessionMessageTask extends PostedRunnable {
    private SessionManager manager;
    private String name;
    private AdUnitHandler message;
    private boolean flag;

    SessionMessageTask(SessionManager manager, String name, AdUnitHandler message, boolean flag) {
        this.manager = manager;
        this.name = name;
        this.message = message;
        this.flag = flag;
    }

    @Override
    public final void execute() {
        Session session = SessionManager.access$2600(this.manager, this.name);
        // With no session for that name, the handler is attached nowhere and is dropped.
        if (session != null) {
            session.attach(this.message);
        }

    }
}
