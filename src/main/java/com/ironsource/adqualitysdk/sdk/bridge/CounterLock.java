/*
 * A static lock object paired with one static int counter.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class CounterLock {
    public static final Object lock = new Object();
    public static int count;
}
