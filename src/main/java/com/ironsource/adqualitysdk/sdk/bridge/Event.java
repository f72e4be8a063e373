package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Something the SDK runs on each frame or event it is added to.
 */
public interface Event {

    void onFrame();
}
