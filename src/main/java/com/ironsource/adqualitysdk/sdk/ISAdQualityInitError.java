package com.ironsource.adqualitysdk.sdk;

/**
 * Why the SDK's start failed, as its init listener hears it.
 */
public enum ISAdQualityInitError {
    CONNECTOR_LOAD_TIMEOUT,
    EXCEPTION_ON_INIT
}
