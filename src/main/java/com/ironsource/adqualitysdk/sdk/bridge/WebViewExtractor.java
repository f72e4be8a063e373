/*
 * Gives back the view's activity, found by ViewFinder, as createTracker's result.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

final class WebViewExtractor extends WebViewInjector
{
    @Override
    final Object createTracker(WebView view)
    {
        return ViewFinder.getActivity(view);
    }
}
