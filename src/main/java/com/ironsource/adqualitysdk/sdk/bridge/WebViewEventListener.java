/*
 * Events from a monitored WebView: bridge messages, page readiness, URL changes and JavaScript
 * prompt messages. WebViewMonitor both receives and relays these events.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

public interface WebViewEventListener {
    void onBridgeMessage(WebView webView, String url, String message);

    void onPageReady(WebView webView);

    void onUrlChanged(WebView webView, String url, boolean changed);

    void onPromptMessage(WebView webView, String message);
}
