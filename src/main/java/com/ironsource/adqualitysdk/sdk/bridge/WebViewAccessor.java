package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Browser;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Reads a WebView's current clients, and does what a WebView with no WebViewClient does with a link.
 */
final class WebViewAccessor {

    static WebViewClient getWebViewClient(WebView webView) {
        checkApi();
        return webView.getWebViewClient();
    }

    static WebChromeClient getWebChromeClient(WebView webView) {
        checkApi();
        return webView.getWebChromeClient();
    }

    // WebView shows its clients from Android 8.0; before it, a client can't be chained, so none is replaced.
    private static void checkApi() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            throw new UnsupportedOperationException("WebView clients are readable from API 26");
        }
    }

    // Without a WebViewClient a WebView hands every link to the app that views it (a browser).
    static boolean handleUrlOverride(WebView webView, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.putExtra(Browser.EXTRA_APPLICATION_ID, webView.getContext().getPackageName());
        if (!(webView.getContext() instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            webView.getContext().startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
