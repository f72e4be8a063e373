/*
 * Clears the manager's session collection and then sets that field to null, so later reads of it
 * see null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ClearSessionsTask extends PostedRunnable {
    private SessionManager manager;

    ClearSessionsTask(SessionManager manager) {
        this.manager = manager;
    }

    @Override
    public final void execute() {
        this.manager.sessions.clear();
        this.manager.sessions = null;
    }
}
