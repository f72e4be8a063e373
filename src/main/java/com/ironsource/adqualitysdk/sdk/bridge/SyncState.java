/*
 * Holds public static character keys, indexes and counts that callers share, plus a single lock
 * object for synchronizing access to them.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class SyncState {
    public static char charKey;
    public static char charKeyAlt;
    public static int primaryIndex;
    public static int secondaryIndex;
    public static int primaryCount;
    public static int secondaryCount;
    public static int sizeHint;
    public static final Object lock = new Object();
}
