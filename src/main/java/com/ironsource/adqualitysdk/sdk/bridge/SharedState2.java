/*
 * Static counters and a shared lock object; nothing in this class updates them.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class SharedState2 {
    public static int sequence;
    public static int activeCount;
    public static final Object lock = new Object();
}
