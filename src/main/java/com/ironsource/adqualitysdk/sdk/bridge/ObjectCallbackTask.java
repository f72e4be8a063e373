/*
 * Hands the finished report to the EventCallback held by its AgClosure5 when run, and does nothing
 * else.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class ObjectCallbackTask extends PostedRunnable {
    private AgClosure5 outerTask;
    private JSONObject event;

    ObjectCallbackTask(AgClosure5 outerTask, JSONObject event) {
        super();
        this.outerTask = outerTask;
        this.event = event;
    }

    @Override
    public final void execute() {
        outerTask.callback.onEventGenerated(event);
    }
}
