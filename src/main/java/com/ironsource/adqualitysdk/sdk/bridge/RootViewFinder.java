package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.view.ViewParent;
import android.webkit.WebView;

final class RootViewFinder extends WebViewInjector {
    RootViewFinder() {
    }

    // Walks up the view hierarchy and returns the topmost view.
    final Object createTracker(WebView webView) {
        View layout = webView;
        for (ViewParent parent = layout.getParent(); parent instanceof View; parent = layout.getParent()) {
            layout = (View) parent;
        }
        return layout;
    }
}
