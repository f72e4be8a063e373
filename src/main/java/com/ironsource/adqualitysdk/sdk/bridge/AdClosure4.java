package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

// Watches an ad's view: WebViews that appear in it after a layout get tracked too.
final class AdClosure4<T> implements View.OnLayoutChangeListener {
    private final WebViewBridgeAdapter<T> adapter;
    private final T target;

    AdClosure4(WebViewBridgeAdapter<T> adapter, T target) {
        this.adapter = adapter;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        List<WebView> webViews = new ArrayList<WebView>();
        adapter.collectWebViews(target, webViews);
        if (!webViews.isEmpty()) {
            adapter.attachWebViews(target, webViews);
        }
    }
}
