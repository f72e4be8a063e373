/*
 * Holds a listener, a JSON object and three untyped arguments taken at construction, and hands
 * them unchanged to the listener's reportLoad when execute() runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class LoadReportTask extends PostedRunnable {
    private WebViewListener owner;
    private JSONObject json;
    private Object arg1;
    private Object arg2;
    private Object arg3;

    LoadReportTask(WebViewListener owner, JSONObject json, Object arg1, Object arg2, Object arg3) {
        this.owner = owner;
        this.json = json;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final void execute() {
        // The arguments keep their constructor order, and nothing is cleared, so another execute()
        // reports the same values again.
        owner.reportLoad(this.json, this.arg1, this.arg2, this.arg3);
    }
}
