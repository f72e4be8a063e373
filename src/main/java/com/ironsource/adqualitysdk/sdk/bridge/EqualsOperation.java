/*
 * Equality node of an expression tree. acceptsOrder accepts only an order result of zero, and
 * acceptsValues accepts only two references to the same object. getValue returns the operator's
 * text: it runs a two-char literal through decodeText and interns the result. decodeText holds
 * CounterLock.lock because its loop index, CounterLock.count, is static state shared with the
 * other operation classes' decoders.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;

public final class EqualsOperation extends AbstractEqualityOperation {
    private static int cursor = 1;
    private static int sequence = 0;
    private static char keyOne = '\ue334';
    private static char keyTwo = '\ua64c';
    private static char keyThree = '\udd7a';
    private static char keyFour = '\ud642';

    public EqualsOperation(Node left, Node right, VersionedKey versionedKey) {
        super(left, right, versionedKey);
    }

    @Override
    final boolean acceptsOrder(int i) {
        // The ternary maps 0 to 0 and any other value to 1, so this branch runs only for i == 0.
        // An i of 0 gives true, while -3 or 5 give false.
        if ((i == 0 ? 0 : 1) != 1) {
            int i2 = cursor + 35;
            sequence = i2 % 128;
            return true;
        }
        int i3 = cursor + 63;
        sequence = i3 % 128;
        if (i3 % 2 != 0) {
            ((EqualsOperation) null).baseHashCode();
        }
        return false;
    }

    @Override
    final boolean acceptsValues(Object obj, Object obj2) {
        int i = sequence + 63;
        cursor = i % 128;
        if (i % 2 == 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        // This compares references, not equals(). Two distinct objects with the same contents are
        // rejected, and two nulls are accepted.
        if (!(obj == obj2)) {
            return false;
        }
        int i2 = sequence + 65;
        cursor = i2 % 128;
        boolean z = i2 % 2 != 0;
        if (!z) {
            ((EqualsOperation) null).baseHashCode();
        }
        return true;
    }

    @Override
    public final String getValue() {
        int i = sequence + 85;
        cursor = i % 128;
        // Color.red(0) is the red channel of color 0, which is 0, so decodeText keeps both
        // deciphered chars.
        String intern = decodeText("\u00c2\uc35d", 2 - Color.red(0)).intern();
        int i2 = sequence + 33;
        cursor = i2 % 128;
        return intern;
    }

    // Deciphers the text pair by pair with a 16-round TEA-style cipher and keeps the first i chars.
    private static String decodeText(String str, int i) {
        char[] charArray = str != null ? str.toCharArray() : null;
        synchronized (CounterLock.lock) {
            char[] cArr = new char[charArray.length];
            CounterLock.count = 0;
            char[] cArr2 = new char[2];
            // Chars are read in pairs, so the input length must be even.
            while (CounterLock.count < charArray.length) {
                cArr2[0] = charArray[CounterLock.count];
                cArr2[1] = charArray[CounterLock.count + 1];
                int i3 = 58224;
                for (int i4 = 0; i4 < 16; i4++) {
                    // Because + binds tighter than ^, each update subtracts (x + i3) ^ ((x << 4) +
                    // k) ^ ((x >>> 5) + k'). The char compound assignment wraps the result modulo
                    // 65536. i3 starts at 58224 and drops by 40503 each round, so round two uses
                    // 17721.
                    cArr2[1] -= cArr2[0] + i3 ^ (cArr2[0] << 4) + keyFour ^ (cArr2[0] >>> 5) + keyTwo;
                    cArr2[0] -= cArr2[1] + i3 ^ (cArr2[1] << 4) + keyOne ^ (cArr2[1] >>> 5) + keyThree;
                    i3 -= 40503;
                }
                cArr[CounterLock.count] = cArr2[0];
                cArr[CounterLock.count + 1] = cArr2[1];
                CounterLock.count += 2;
            }
            // An i larger than the input length throws IndexOutOfBoundsException.
            return new String(cArr, 0, i);
        }
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
