/*
 * Multiplies two numbers for an arithmetic node and picks the result type from the operands. The
 * result is Double if either operand is a Double, otherwise Long if either is a Long, otherwise
 * Integer. getValue returns the operator's text, which decodeText deciphers from a two-char
 * literal while holding the shared CounterLock.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

public final class MultiplyOperation extends AbstractNumberOperation {
    private static int counter = 1;
    private static char keyA = '\ubd98';
    private static char keyB = '\u1de8';
    private static char keyC = '\u89cd';
    private static char keyD = '\u7855';
    private static int index = 0;

    public MultiplyOperation(Node left, Node right, VersionedKey versionedKey) {
        super(left, right, versionedKey);
    }

    @Override
    public final Number compute(Number number, Number number2) {
        int i = counter + 57;
        index = i % 128;
        // Double wins on either side: Double 2.5 times Integer 3 gives Double 7.5.
        if (number instanceof Double) {
            return Double.valueOf(number.doubleValue() * number2.doubleValue());
        }
        int i2 = index + 3;
        counter = i2 % 128;
        if (i2 % 2 == 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        if (number2 instanceof Double) {
            return Double.valueOf(number.doubleValue() * number2.doubleValue());
        }
        // This point is reached only when neither operand is a Double. Integer times Integer stays
        // int and wraps, so 100000 * 100000 gives 1410065408.
        if (!(number instanceof Long)) {
            int i3 = index + 79;
            counter = i3 % 128;
            if (!(number2 instanceof Long)) {
                return Integer.valueOf(number.intValue() * number2.intValue());
            }
        }
        // Long products also wrap on overflow, with no error.
        Long product = Long.valueOf(number.longValue() * number2.longValue());
        int i4 = counter + 81;
        index = i4 % 128;
        if (i4 % 2 != 0) {
            Object[] objArr2 = null;
            int length2 = objArr2.length;
        }
        return product;
    }

    @Override
    public final String getValue() {
        int i = index + 93;
        counter = i % 128;
        // TextUtils.getOffsetBefore returns 0 for offset 0, so the first branch keeps 1 deciphered
        // char and the second keeps 0.
        return (i % 2 != 0 ? decodeText("\uab71\u52d9", TextUtils.getOffsetBefore("", 0) + 1)
                : decodeText("\uab71\u52d9", 0 - TextUtils.getOffsetBefore("", 0))).intern();
    }

    // Deciphers the text pair by pair with a 16-round TEA-style cipher and keeps the first i chars.
    private static String decodeText(String str, int i) {
        char[] charArray = str != null ? str.toCharArray() : null;
        synchronized (CounterLock.lock) {
            char[] cArr = new char[charArray.length];
            CounterLock.count = 0;
            char[] cArr2 = new char[2];
            while (CounterLock.count < charArray.length) {
                cArr2[0] = charArray[CounterLock.count];
                cArr2[1] = charArray[CounterLock.count + 1];
                int i3 = 58224;
                for (int i4 = 0; i4 < 16; i4++) {
                    // Here + binds tighter than ^. keyA and keyC drive the second-half update and
                    // keyB and keyD drive the first. The char compound assignment wraps modulo
                    // 65536.
                    cArr2[1] -= cArr2[0] + i3 ^ (cArr2[0] << 4) + keyA ^ (cArr2[0] >>> 5) + keyC;
                    cArr2[0] -= cArr2[1] + i3 ^ (cArr2[1] << 4) + keyB ^ (cArr2[1] >>> 5) + keyD;
                    i3 -= 40503;
                }
                cArr[CounterLock.count] = cArr2[0];
                cArr[CounterLock.count + 1] = cArr2[1];
                CounterLock.count += 2;
            }
            // i must not exceed the input length.
            return new String(cArr, 0, i);
        }
    }

}
