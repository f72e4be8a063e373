/*
 * Keeps a listener, a JSON object and two untyped arguments from its constructor, and passes them
 * on in that order to the listener's reportTouch when execute() runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class TouchReportTask extends PostedRunnable {
    private WebViewListener owner;
    private JSONObject json;
    private Object arg1;
    private Object arg2;

    TouchReportTask(WebViewListener owner, JSONObject json, Object arg1, Object arg2) {
        this.owner = owner;
        this.json = json;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void execute() {
        // The fields are not reset, so a second execute() repeats the report.
        owner.reportTouch(this.json, this.arg1, this.arg2);
    }
}
