package com.ironsource.adqualitysdk.sdk;

/**
 * Told once the SDK has started: success when every network's connector loaded, else the error and its message.
 */
public interface ISAdQualityInitListener {
    void adQualitySdkInitSuccess();

    void adQualitySdkInitFailed(ISAdQualityInitError error, String message);
}
