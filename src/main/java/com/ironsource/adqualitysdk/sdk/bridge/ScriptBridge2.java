package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

/**
 * The script WebViewInjector puts into a tracked WebView's page (the tracker config's script).
 */
final class ScriptBridge2 {
    private final String script;

    ScriptBridge2(String script) {
        this.script = script;
    }

    // Runs the script in the WebView's current page (WebViewInjector calls it on every page ready).
    final void detach(WebView webView) {
        webView.evaluateJavascript(script, null);
    }
}
