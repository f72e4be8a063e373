package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Who hears of the taps ViewClickTracker records; none is added.
 */
public interface ClickNotifier {
    interface ClickCallback {
    }
}
