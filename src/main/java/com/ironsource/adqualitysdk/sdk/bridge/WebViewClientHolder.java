/*
 * Gives access to a WebViewClient held by the implementing object.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebViewClient;

public interface WebViewClientHolder {
    WebViewClient getWebViewClient();
}
