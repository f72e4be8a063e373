package com.ironsource.adqualitysdk.sdk.bridge;

// Keys of the event JSON that several classes share.
final class EventKeys {
    // When the event happened (elapsed realtime); EventReporter turns it into the event's times.
    static final String eventTime = "eventTime";
}
