/*
 * A posted task that brings a session controller in line with its config. When the config is
 * disabled, the controller is stopped. When the config is enabled and the controller is not
 * started, it is started.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class SessionStateTask extends PostedRunnable {

    private SessionManager.SessionController controller;

    SessionStateTask(SessionManager.SessionController sessionController) {
        controller = sessionController;
    }

    @Override
    public final void execute() {
        if (!controller.getSettings().getConfig().isEnabled()) {
            SessionManager.SessionController.access$4100(controller).stop();
        } else if (!controller.isStarted()) {
            SessionManager.SessionController.access$4100(controller).start();
        }
    }
}
