package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

import java.util.List;

import org.json.JSONObject;

// WebViewBridgeAdapter's async branch: tracks the ad's WebViews on the main thread, then reports the ad displayed.
final class AdClosure2<T> extends PostedRunnable {
    private final WebViewBridgeAdapter<T> adapter;
    private final T target;
    private final List<WebView> webViews;
    private final JSONObject result;

    AdClosure2(WebViewBridgeAdapter<T> adapter, T target, List<WebView> webViews, JSONObject result) {
        this.adapter = adapter;
        this.target = target;
        this.webViews = webViews;
        this.result = result;
    }

    @Override
    public final void execute() {
        adapter.attachWebViews(target, webViews);
        adapter.reportTouch(result, webViews.get(0), target);
    }
}
