package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

final class ab extends WebViewInjector {

    ab() {
    }

    @Override
    final Object createTracker(WebView webView) {
        return ViewFinder.getActivity(webView);
    }

}
