package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

/**
 * The script WebViewInjector puts into a tracked WebView's page (the tracker config's script).
 */
final class PageScript {
    private final String script;

    PageScript(String script) {
        this.script = script;
    }

    // Runs the script in the WebView's current page (WebViewInjector calls it on every page ready).
    final void runIn(WebView webView) {
        webView.evaluateJavascript(script, null);
    }
}
