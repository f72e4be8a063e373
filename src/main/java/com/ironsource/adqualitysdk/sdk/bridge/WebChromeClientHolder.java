package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebChromeClient;

public interface WebChromeClientHolder {
    WebChromeClient getWebChromeClient();
}
