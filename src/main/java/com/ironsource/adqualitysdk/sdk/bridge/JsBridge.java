package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/**
 * Contract for the script bridge: calling a named function with arguments, closing, page-load
 * notice and getters for ad unit, app, device, locale, package, session and URL.
 */
public interface JsBridge {
    void callFunction(String str, List<Object> list);

    void close();

    String getAdUnitId();

    String getAppVersion();

    String getCurrentUrl();

    String getDeviceId();

    String getLocale();

    String getPackageName();

    String getSessionId();

    void onPageLoaded();
}
