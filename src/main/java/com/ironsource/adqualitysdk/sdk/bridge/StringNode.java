/*
 * Leaf node for a string literal. The constructor interns the value; evaluate wraps that same
 * string in a new EvalResult, and toString returns it raw, without quotes. equals and hashCode
 * compare by value and treat a null value as equal only to another null. The private decodeString
 * builds text char by char, each one offset from the char before it, using shared DecodeBuffer
 * state.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.ImageFormat;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.ViewConfiguration;

public final class StringNode extends Node {
    /**
     * Interned at construction; evaluation never changes it.
     */
    private String value;
    private static int stateB;
    private static int stateA2 = 1;
    private static short[] decodeShorts;
    private static byte[] decodeBytes = {};
    private static int decodeOffset = 99;
    private static int xorKey = -2129561006;
    private static int seed = 230998398;

    public StringNode(String value, VersionedKey source) {
        super(source);
        this.value = StringInterner.intern(value);
    }

    @Override
    public final EvalResult evaluate(Scope event, ScriptContext context) {
        // A new EvalResult is created on each call, but it always wraps the same string instance.
        EvalResult touchResult = new EvalResult(value);
        int i = stateB + 121;
        stateA2 = i % 128;

        if (i % 2 != 0) {
            return touchResult;
        }
        // Deliberate division by zero on this state
        int trap = 61 / 0;
        return touchResult;
    }

    @Override
    public final String toString() {
        int i = stateB + 17;
        stateA2 = i % 128;

        String s = value;
        int i2 = stateA2 + 61;
        stateB = i2 % 128;
        if (i2 % 2 != 0) {
            // Deliberate null dereference on this state
            ((StringNode) null).superHashCode();
            return s;
        }
        return s;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o != null) {
            int i1 = stateA2 + 75;
            stateB = i1 % 128;

            if (getClass() == o.getClass()) {
                StringNode that = (StringNode) o;

                // value.equals handles the case where that.value is null by returning false, so
                // only the null-receiver case needs separate handling.
                if (value != null) {
                    i1 = stateA2 + 91;
                    stateB = i1 % 128;

                    return value.equals(that.value);
                }

                // Two StringNodes whose values are both null compare equal.
                return that.value == null;
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        int i2 = stateA2 + 101;
        stateB = i2 % 128;
        if (value != null) {
            int hCode = value.hashCode();
            i2 = stateA2 + 73;
            stateB = i2 % 128;
            if (i2 % 2 == 0) {
                return hCode;
            }
            // Deliberate division by zero on this state
            int trap = 65 / 0;
            return hCode;
        } else {
            // A null value hashes to 0, matching the null handling in equals.
            return 0;
        }

    }

    // Decodes a string by chaining each char onto the previous one.
    private static String decodeString(short conLen, byte intData, int key, int start, int sPos) {
        // Position, mask and previous char are static DecodeBuffer fields, so the decode holds the
        // shared lock.
        synchronized (DecodeBuffer.lock) {
            StringBuilder builder;
            builder = new StringBuilder();
            // Length is sPos + 99. Only sPos = −100 gives the −1 that switches to reading the
            // length from the data table at xorKey + start.
            int len = sPos + decodeOffset;
            boolean decodeFromDataBlock = len == -1;

            if (decodeFromDataBlock) {
                if (decodeBytes != null) {
                    byte encoded = decodeBytes[xorKey + start];
                    len = (byte) (encoded + decodeOffset);
                } else {
                    short encoded = decodeShorts[xorKey + start];
                    len = (short) (encoded + decodeOffset);
                }
            }
            // A zero or negative length skips the loop and returns "".
            if (len > 0) {
                // The read index starts at the far end of the run and steps backwards, one
                // position per char after the first.
                DecodeBuffer.index = start + len - 2 + xorKey + (decodeFromDataBlock ? 1 : 0);
                DecodeBuffer.mask = intData;
                // The first char is key + seed narrowed to 16 bits; every later char depends on
                // it.
                DecodeBuffer.current = (char) (key + seed);
                builder.append(DecodeBuffer.current);
                DecodeBuffer.previous = DecodeBuffer.current;
                for (DecodeBuffer.count = 1; DecodeBuffer.count < len; ++DecodeBuffer.count) {
                    if (decodeBytes != null) {
                        byte encoded = decodeBytes[DecodeBuffer.index--];
                        // Each char is the previous one plus ((encoded + conLen) narrowed, XOR
                        // mask). For example, previous 97 with encoded 3, conLen 0 and mask 0
                        // gives 100.
                        DecodeBuffer.current = (char) (DecodeBuffer.previous + ((byte) (encoded + conLen) ^ DecodeBuffer.mask));
                    } else {
                        short encoded = decodeShorts[DecodeBuffer.index--];
                        DecodeBuffer.current = (char) (DecodeBuffer.previous + ((short) (encoded + conLen) ^ DecodeBuffer.mask));
                    }
                    builder.append(DecodeBuffer.current);
                    DecodeBuffer.previous = DecodeBuffer.current;
                }
            }
            return builder.toString();
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
