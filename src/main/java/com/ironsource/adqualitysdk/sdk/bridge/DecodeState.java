/*
 * Static index and length counters plus one shared lock object, held as global mutable state.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class DecodeState {
    public static int index;
    public static int length;
    public static final Object lock = new Object();
}
