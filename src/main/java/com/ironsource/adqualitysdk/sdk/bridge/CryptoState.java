package com.ironsource.adqualitysdk.sdk.bridge;

public final class CryptoState {

    public static char key;

    public static int index;
    public static final Object lock = new Object();
}
