package com.ironsource.adqualitysdk.sdk.bridge;

public final class CharShuffler {
    public static int scratchIndex;
    public static int shuffleCounter;
    public static final Object lock = new Object();

    // Moves the chars whose mask bit equals the given bit to the first four slots, the rest after them
    public static char[] shuffleChars(long mask, char[] chars, int bit) {
        int length = chars.length;
        char[] result = new char[length];
        int front = 0;
        int back = 4;
        for (int i = 0; i < chars.length; i++) {
            if ((mask >>> i & 1L) == bit && front < 4 || back >= length) {
                result[front] = chars[i];
                front++;
            } else {
                result[back] = chars[i];
                back++;
            }
        }
        return result;
    }
}
