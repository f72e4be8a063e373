/*
 * Holds static char and int fields and one lock object, all shared at class level.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class CryptoState {

    public static char charState;

    public static int intState;
    public static final Object lock = new Object();
}
