/*
 * A public static lock object and three static int counters that any class can read or write.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class SharedState {
    public static final Object lock = new Object();
    public static int countA;
    public static int countB;
    public static int countC;
}
