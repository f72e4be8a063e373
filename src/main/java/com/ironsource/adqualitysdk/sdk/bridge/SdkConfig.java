package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;

/**
 * What the app started the SDK with, and the names of the SDK's stores that follow from it.
 */
public final class SdkConfig {
    private final String appKey;
    private final String userId;
    private final ISAdQualityLogLevel logLevel;
    private final boolean testMode;

    SdkConfig(String appKey, String userId, ISAdQualityLogLevel logLevel, boolean testMode) {
        this.appKey = appKey;
        this.userId = userId;
        this.logLevel = logLevel;
        this.testMode = testMode;
    }

    // The key-value store's name.
    public final String getStoreName() {
        return "adquality_store";
    }

    // The store's key prefix for the texts AdConfig fetches.
    public final String getTextKeyPrefix() {
        return "text_";
    }

    public final String getDescription() {
        return "appKey=" + appKey + ", userId=" + userId + ", logLevel=" + logLevel + ", testMode=" + testMode;
    }
}
