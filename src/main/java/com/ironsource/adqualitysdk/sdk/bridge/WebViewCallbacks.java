/*
 * Adapts WebViewListener into typed hooks. Each report method casts the sender to WebView and the
 * context to Activity, then forwards to a handle method whose default body does nothing, so
 * subclasses override only the events they need.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * A sender or context of another type throws ClassCastException before any handler runs, while
 * null values pass the cast unchanged.
 */
public class WebViewCallbacks implements WebViewListener {
    @Override
    public void reportClick(JSONObject params, Object sender, Object context) {
        // Click reports are delivered to handleResume.
        handleResume(params, (WebView) sender, (Activity) context);
    }

    @Override
    public void reportLoad(JSONObject params, Object sender, Object extra, Object context) {
        // Load reports, with their extra value, go to handleStartWithExtra.
        handleStartWithExtra(params, (WebView) sender, extra, (Activity) context);
    }

    @Override
    public void reportAttach(JSONObject params, Object sender, Object context) {
        // Attach reports go to handleStop.
        handleStop(params, (WebView) sender, (Activity) context);
    }

    @Override
    public void reportTouch(JSONObject params, Object sender, Object context) {
        // Touch reports go to handleStart.
        handleStart(params, (WebView) sender, (Activity) context);
    }

    @Override
    public void reportFocus(JSONObject params, Object sender, Object context) {
        // Focus reports go to handleEnd.
        handleEnd(params, (WebView) sender, (Activity) context);
    }

    @Override
    public void reportResize(JSONObject params, Object sender, Object extra, Object context) {
        // Resize reports go to handleStopWithExtra.
        handleStopWithExtra(params, (WebView) sender, extra, (Activity) context);
    }

    @Override
    public void reportDetach(JSONObject params, Object sender, Object context) {
        // Detach reports go to handlePause.
        handlePause(params, (WebView) sender, (Activity) context);
    }

    @Override
    public void reportScroll(JSONObject params, Object sender, Object extra, Object context) {
        // Scroll reports go to handlePauseWithExtra.
        handlePauseWithExtra(params, (WebView) sender, extra, (Activity) context);
    }

    public void handleStart(JSONObject params, WebView webView, Activity activity) {
    }

    public void handleStartWithExtra(JSONObject params, WebView webView, Object extra, Activity activity) {
    }

    public void handlePause(JSONObject params, WebView webView, Activity activity) {
    }

    public void handlePauseWithExtra(JSONObject params, WebView webView, Object extra, Activity activity) {
    }

    public void handleResume(JSONObject params, WebView webView, Activity activity) {
    }

    public void handleStop(JSONObject params, WebView webView, Activity activity) {
    }

    public void handleStopWithExtra(JSONObject params, WebView webView, Object extra, Activity activity) {
    }

    public void handleEnd(JSONObject params, WebView webView, Activity activity) {
    }
}
