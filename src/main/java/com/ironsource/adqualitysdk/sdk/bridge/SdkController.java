package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;

/**
 * The SDK's controller (the files also call it SdkSettings): its singleton and its settings.
 */
public final class SdkController {
    private static SdkController instance;
    private ISAdQualityLogLevel logLevel = ISAdQualityLogLevel.INFO;
    private boolean loggingEnabled;

    public static synchronized SdkController getInstance() {
        if (instance == null) {
            instance = new SdkController();
        }
        return instance;
    }

    public final ISAdQualityLogLevel getLogLevel() {
        return logLevel;
    }

    public final void setLogLevel(ISAdQualityLogLevel logLevel) {
        this.logLevel = logLevel;
    }

    // Test mode: everything is logged, whatever the level.
    public final boolean isLoggingEnabled() {
        return loggingEnabled;
    }

    public final void setLoggingEnabled(boolean loggingEnabled) {
        this.loggingEnabled = loggingEnabled;
    }

    private String serverUrl;

    // The ad-quality server's base URL: the SDK builds every server URL from it.
    public final void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public final String getUrl(String path) {
        return serverUrl + path;
    }

    // Whether the SDK holds its connectors' scripts back (the loader then loads them without starting them).
    private boolean enabled;

    public final boolean isEnabled() {
        return enabled;
    }
}
