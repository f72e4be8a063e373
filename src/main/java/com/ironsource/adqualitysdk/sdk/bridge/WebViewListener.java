package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/**
 * Receives the reports about a tracked view (K, e.g. a WebView) and its target (T, e.g. its Activity or ad object).
 * AbstractEventReporter stamps each report with the target's key and the time before handing it on.
 */
public interface WebViewListener<K, T> {
    void reportTouch(JSONObject event, K view, T target);

    void reportFocus(JSONObject event, K view, T target);

    void reportLoad(JSONObject event, K view, Object extra, T target);

    void reportScroll(JSONObject event, K view, Object extra, T target);

    void reportResize(JSONObject event, K view, Object extra, T target);

    void reportClick(JSONObject event, K view, T target);

    void reportAttach(JSONObject event, K view, T target);

    void reportDetach(JSONObject event, K view, T target);
}
