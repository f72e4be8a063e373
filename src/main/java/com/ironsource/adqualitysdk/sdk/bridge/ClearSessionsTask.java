package com.ironsource.adqualitysdk.sdk.bridge;

final class ClearSessionsTask extends Task {
    private SessionManager manager;

    ClearSessionsTask(SessionManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        this.manager.sessions.clear();
        this.manager.sessions = null;
    }
}
