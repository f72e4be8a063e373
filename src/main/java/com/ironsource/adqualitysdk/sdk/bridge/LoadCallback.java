package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Callback pair reporting whether a load failed or succeeded.
 */
public interface LoadCallback {
    void onFailure();

    void onSuccess();
}
