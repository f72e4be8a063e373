package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Scratch state of the pool decoders (they rebuild a string from a key pool, one delta at a time).
 */
public final class DecodeBuffer {
    public static final Object lock = new Object();
    public static int index;
    public static int cursor;
    public static int position;
    public static int count;
    public static int counter;
    public static int step;
    public static int key;
    public static int mask;
    public static int shift;
    public static int xorKey;
    public static char current;
    public static char previous;
    public static char value;
}
