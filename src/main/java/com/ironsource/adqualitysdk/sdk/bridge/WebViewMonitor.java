/*
 * Keeps one monitor per WebView. Through a WebViewHolder, the monitor installs a
 * PageTrackingClient and a PromptProgressClient, so page, URL, bridge and prompt events come back
 * to this object. Each event is then relayed to every registered listener. Callers get a monitor
 * from obtain, which looks the view up in a static weak-keyed map. They then add listeners and may
 * install either client again later.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class WebViewMonitor implements WebViewEventListener {
    String bridgeName;
    WebViewHolder holder;
    boolean interceptEnabled;
    private Set<WebViewEventListener> listenerSet = new HashSet<>();

    /**
     * Weak keys mean the map itself does not keep a WebView reachable through its key.
     */
    private static Map<WebView, WebViewMonitor> webViewMonitors = new WeakHashMap<>();

    private WebViewMonitor(WebView webView, String bridgeName, boolean interceptEnabled) {
        this.bridgeName = bridgeName;
        this.holder = new WebViewHolder(webView);
        this.interceptEnabled = interceptEnabled;
        this.holder.setWebViewClient(new PageTrackingClient(this));
        this.holder.setWebChromeClient(new PromptProgressClient(this));
    }

    /**
     * bridgeName and interceptEnabled take effect only on the first call for a view. A later call
     * with other values returns the existing monitor unchanged.
     */
    public static WebViewMonitor obtain(WebView webView, String bridgeName, boolean interceptEnabled) {
        WebViewMonitor existingMonitor = webViewMonitors.get(webView);
        if (existingMonitor == null) {
            existingMonitor = new WebViewMonitor(webView, bridgeName, interceptEnabled);
            webViewMonitors.put(webView, existingMonitor);
        }
        return existingMonitor;
    }

    public final void installPageClient() {
        this.holder.setWebViewClient(new PageTrackingClient(this));
    }

    /**
     * A fresh client starts with its page-ready flag unset, so the next load that reaches 100%
     * reports readiness again.
     */
    public final void installChromeClient() {
        this.holder.setWebChromeClient(new PromptProgressClient(this));
    }

    /**
     * Because listeners are held in a set, adding the same listener twice registers it once, and
     * one remove drops it.
     */
    public final void addListener(WebViewEventListener listener) {
        this.listenerSet.add(listener);
    }

    public final void removeListener(WebViewEventListener listener) {
        this.listenerSet.remove(listener);
    }

    public final boolean isIntercepting() {
        return this.holder.isClientSet();
    }

    public final WebView getWebView() {
        return this.holder.getWebView();
    }

    public final WebViewClientHolder getClientHolder() {
        return this.holder.getClientHolder();
    }

    @Override
    public final void onPageReady(WebView webView) {
        // Iterates over a copy, so a listener may add or remove listeners during its callback
        // without breaking the loop. Null entries are skipped.
        for (WebViewEventListener listener : new HashSet<>(this.listenerSet)) {
            if (listener != null) {
                listener.onPageReady(webView);
            }
        }
    }

    @Override
    public final void onBridgeMessage(WebView view, String url, String messageBody) {
        for (WebViewEventListener listener : new HashSet<>(this.listenerSet)) {
            if (listener != null) {
                listener.onBridgeMessage(view, url, messageBody);
            }
        }
    }

    @Override
    public final void onUrlChanged(WebView webView, String url, boolean safe) {
        for (WebViewEventListener listener : new HashSet<>(this.listenerSet)) {
            if (listener != null) {
                listener.onUrlChanged(webView, url, safe);
            }
        }
    }

    @Override
    public final void onPromptMessage(WebView webView, String messageBody) {
        for (WebViewEventListener listener : new HashSet<>(this.listenerSet)) {
            if (listener != null) {
                listener.onPromptMessage(webView, messageBody);
            }
        }
    }
}
