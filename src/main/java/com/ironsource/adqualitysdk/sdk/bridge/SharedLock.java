package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Exposes one public static lock object and a public static int counter.
 */
public final class SharedLock {
    public static final Object lock = new Object();
    public static int sharedCount;
}
