/*
 * Watches navigation in a WebView and reports it to a WebViewMonitor owner. URLs with the owner's
 * bridge prefix are passed to the owner as messages and are not loaded. Other page starts and
 * finishes call onPageReady, and overridden URLs go to onUrlChanged. Two flags and the first
 * original URL seen decide whether a navigation counts as changed. Whether the WebView loads a URL
 * itself depends on whether a custom client is held and on the owner's interceptEnabled setting.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class PageTrackingClient extends WebViewClient {
    private WebViewMonitor owner;
    /**
     * Set when a load starts and cleared when it finishes or a URL is overridden.
     */
    private boolean pageStarted = false;
    /**
     * Set on the first finish or override and not cleared anywhere here, so afterwards
     * isNavigationChanged depends only on pageStarted or a URL mismatch.
     */
    private boolean pageFinished = false;
    /**
     * Holds the first original URL captured; handleBridge replaces it.
     */
    private String originalUrl = null;

    PageTrackingClient(WebViewMonitor webViewMonitor) {
        this.owner = webViewMonitor;
    }

    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        this.owner.onPageReady(webView);
        this.pageStarted = true;
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        this.owner.onPageReady(webView);
        this.pageStarted = false;
        this.pageFinished = true;
        // Only the first value is kept, so later comparisons are made against it.
        if (this.originalUrl == null) {
            this.originalUrl = webView.getOriginalUrl();
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        if (handleBridge(webView, url)) {
            return true;
        }
        if (this.originalUrl == null) {
            this.originalUrl = webView.getOriginalUrl();
        }
        this.owner.onUrlChanged(webView, url, isNavigationChanged(webView));
        this.pageFinished = true;
        this.pageStarted = false;
        // Returning false lets the WebView load the URL itself; that happens when the held client
        // is a custom one or interception is off.
        if (hasCustomClient() || !this.owner.interceptEnabled) {
            return false;
        }
        return WebViewAccessor.handleUrlOverride(webView, url);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        // The request overload forwards the URL string so both overloads share one path.
        return shouldOverrideUrlLoading(webView, webResourceRequest.getUrl().toString());
    }

    private boolean hasCustomClient() {
        WebViewClientHolder clientHolder = this.owner.holder.getClientHolder();
        // A null client or a plain WebViewClient counts as no custom client; any subclass counts
        // as custom.
        if (clientHolder.getWebViewClient() == null || clientHolder.getWebViewClient().getClass().equals(WebViewClient.class)) {
            return false;
        }
        return true;
    }

    /**
     * Example: if the captured URL is "a" and the WebView now reports "b", the result is true; if
     * either URL is null, only the flags can make it true.
     */
    private boolean isNavigationChanged(WebView webView) {
        if (this.pageStarted && this.pageFinished) {
            return true;
        }
        if (webView.getOriginalUrl() != null && this.originalUrl != null && !webView.getOriginalUrl().equals(this.originalUrl)) {
            return true;
        }
        return false;
    }

    // URLs starting with the bridge prefix carry messages for the listeners instead of navigating.
    private boolean handleBridge(WebView webView, String url) {
        if (!url.startsWith(this.owner.bridgeName)) {
            return false;
        }
        this.originalUrl = webView.getOriginalUrl();
        // The payload is what follows the prefix; with prefix "x:" and URL "x:ping" the owner
        // receives "ping".
        String url2 = url.substring(this.owner.bridgeName.length());
        WebViewMonitor webViewMonitor = this.owner;
        webViewMonitor.onBridgeMessage(webView, webViewMonitor.bridgeName, url2);
        return true;
    }
}
