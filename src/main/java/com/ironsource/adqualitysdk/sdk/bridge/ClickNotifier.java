package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Who hears of the taps ViewClickTracker records; no file adds one yet.
 */
public interface ClickNotifier {
    interface ClickCallback {
    }
}
