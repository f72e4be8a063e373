package com.ironsource.adqualitysdk.sdk;

/**
 * How much the SDK logs: a level prints its own messages and those of the levels above it.
 */
public enum ISAdQualityLogLevel {
    ERROR(1),
    INFO(3),
    DEBUG(4),
    VERBOSE(5);

    private final int value;

    ISAdQualityLogLevel(int value) {
        this.value = value;
    }

    public final boolean shouldPrintLog(ISAdQualityLogLevel level) {
        return level != null && this.value >= level.value;
    }
}
