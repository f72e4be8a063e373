/*
 * A static lock object with two static int fields for shared state.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class PairLock {
    public static final Object lock = new Object();
    public static int first;
    public static int second;
}
