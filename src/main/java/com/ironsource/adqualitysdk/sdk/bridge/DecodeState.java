package com.ironsource.adqualitysdk.sdk.bridge;

public final class DecodeState {
    public static int counter;
    public static final Object lock = new Object();
}
