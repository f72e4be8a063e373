/*
 * Chrome client that forwards each JavaScript prompt message to its WebViewMonitor and signals
 * page readiness once per client instance.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class PromptProgressClient extends WebChromeClient {
    private WebViewMonitor owner;
    /**
     * Held per instance, so a client that WebViewMonitor installs again can report readiness
     * again.
     */
    private boolean pageLoaded = false;

    PromptProgressClient(WebViewMonitor webViewMonitor) {
        this.owner = webViewMonitor;
    }

    @Override
    public final boolean onJsPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult jsPromptResult) {
        this.owner.onPromptMessage(webView, message);
        // Returning false leaves the prompt to the WebView's default handling.
        return false;
    }

    // Reports the page as ready the first time loading reaches 100%.
    @Override
    public final void onProgressChanged(WebView webView, int progress) {
        if (progress == 100 && !this.pageLoaded) {
            this.pageLoaded = true;
            this.owner.onPageReady(webView);
        }
    }
}
