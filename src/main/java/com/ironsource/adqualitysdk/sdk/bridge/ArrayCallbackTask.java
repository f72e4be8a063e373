/*
 * Hands the report built by ArrayEventTask to that task's callback; ArrayEventTask posts it with
 * MainThreadHandler.runOnMainThread so the callback runs on the main thread.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class ArrayCallbackTask extends PostedRunnable {
    private ArrayEventTask outerTask;
    private JSONObject event;

    ArrayCallbackTask(ArrayEventTask outerTask, JSONObject event) {
        super();

        this.outerTask = outerTask;
        this.event = event;
    }

    @Override
    public final void execute() {
        outerTask.callback.onEventGenerated(this.event);
    }
}
