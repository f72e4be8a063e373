package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Scratch state of the table ("pool") decoders: the read position, the key and the chars built so far.
 */
public final class DecodeBuffer {
    public static final Object lock = new Object();
    public static int index;
    public static int position;
    public static int cursor;
    public static int counter;
    public static int count;
    public static int step;
    public static int key;
    public static int mask;
    public static int xorKey;
    public static int shift;
    public static char current;
    public static char previous;
    public static char value;
}
