/*
 * Adapts the untyped WebViewListener callbacks to typed hooks. Each report method casts command to
 * WebView and view to View, passes json and any data argument through unchanged, and calls one on*
 * method that does nothing by default, so a subclass overrides only the hooks it needs. The
 * pairing is fixed by the code, not by the names: for example, reportClick goes to onScrolledView,
 * reportFocus to onPageFinishedView and reportDetach to onResourceLoadedView.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;

public class WebViewAdapter implements WebViewListener {

    @Override
    public void reportClick(JSONObject json, Object command, Object view) {
        // A command that is not a WebView, or a view that is not a View, throws ClassCastException
        // here before any hook runs, while null passes through.
        onScrolledView(json, (WebView) command, (View) view);
    }

    @Override
    public void reportLoad(JSONObject json, Object command, Object data, Object view) {
        // The data argument reaches the hook as viewState without a cast.
        onScrolledViewWithData(json, (WebView) command, data, (View) view);
    }

    @Override
    public void reportAttach(JSONObject json, Object command, Object view) {
        onPageErrorView(json, (WebView) command, (View) view);
    }

    @Override
    public void reportResize(JSONObject json, Object command, Object data, Object view) {
        onPageStartedViewWithData(json, (WebView) command, data, (View) view);
    }

    @Override
    public void reportTouch(JSONObject json, Object command, Object view) {
        onPageStartedView(json, (WebView) command, (View) view);
    }

    @Override
    public void reportScroll(JSONObject json, Object command, Object data, Object view) {
        onResourceLoadedViewWithData(json, (WebView) command, data, (View) view);
    }

    @Override
    public void reportFocus(JSONObject json, Object command, Object view) {
        onPageFinishedView(json, (WebView) command, (View) view);
    }

    @Override
    public void reportDetach(JSONObject json, Object command, Object view) {
        onResourceLoadedView(json, (WebView) command, (View) view);
    }

    /**
     * Every hook is an empty default, so a callback that no subclass handles is dropped silently.
     */
    public void onScrolledView(JSONObject json, WebView webView, View loadingView) {}

    public void onScrolledViewWithData(JSONObject json, WebView webView, Object viewState, View loadingView) {}

    public void onPageStartedView(JSONObject json, WebView webView, View loadingView) {}

    public void onPageStartedViewWithData(JSONObject json, WebView webView, Object viewState, View loadingView) {}

    public void onResourceLoadedView(JSONObject json, WebView webView, View loadingView) {}

    public void onResourceLoadedViewWithData(JSONObject json, WebView webView, Object viewState, View loadingView) {}

    public void onPageFinishedView(JSONObject json, WebView webView, View loadingView) {}

    public void onPageErrorView(JSONObject json, WebView webView, View loadingView) {}
}
