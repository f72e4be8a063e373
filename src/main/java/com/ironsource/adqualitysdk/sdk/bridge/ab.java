package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

final class ab extends ac {

    ab() {
    }

    @Override
    final Object ﻛ(WebView webView) {
        return jz.ﾒ(webView);
    }

}
