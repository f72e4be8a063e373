/*
 * Subtracts the second number from the first for an arithmetic node. The result is Double if
 * either operand is a Double, otherwise Long if either is a Long, otherwise Integer. getValue
 * builds the operator's text with decodeShifted, which shifts each char, then may rotate and
 * reverse the buffer. decodeShifted keeps its counters in SharedState fields and holds
 * SharedState.lock throughout.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.View;

public final class SubtractOperation extends AbstractNumberOperation {
    private static int counter = 1;
    private static int index = 0;
    private static int offset = 115;

    public SubtractOperation(Node left, Node right, VersionedKey versionedKey) {
        super(left, right, versionedKey);
    }

    @Override
    public final Number compute(Number number, Number number2) {
        int i = index + 35;
        counter = i % 128;
        if (i % 2 == 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        if (number instanceof Double) {
            return Double.valueOf(number.doubleValue() - number2.doubleValue());
        }
        int i2 = index + 69;
        counter = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 57 / 0;
        }
        if (number2 instanceof Double) {
            return Double.valueOf(number.doubleValue() - number2.doubleValue());
        }
        // The ternary gives 8 only when number2 is a Long, so this test passes only when neither
        // side is a Long. Integer 5 minus Integer 7 gives Integer -2, while Integer 5 minus Long 7
        // gives Long -2.
        if (!(number instanceof Long) && (number2 instanceof Long ? '\b' : 30) != 8) {
            return Integer.valueOf(number.intValue() - number2.intValue());
        }
        return Long.valueOf(number.longValue() - number2.longValue());
    }

    @Override
    public final String getValue() {
        int i = counter + 71;
        index = i % 128;
        // lastIndexOf finds nothing in empty text and returns -1, so the length is 1.
        // getDefaultSize with a 0 (unspecified) spec returns its size 0, so i2 is 160 and each
        // char moves by 160 - 115 = 45.
        String intern = decodeShifted(-TextUtils.lastIndexOf("", '0', 0, 0), -ImageFormat.getBitsPerPixel(0), true, "\0", View.getDefaultSize(0, 0) + 160).intern();
        int i2 = index + 25;
        counter = i2 % 128;
        boolean z2 = i2 % 2 != 0;
        if (!z2) {
            ((SubtractOperation) null).baseHashCode();
        }
        return intern;
    }

    // Shifts each char by i2 - offset, rotates the result left by i1 and optionally reverses it.
    private static String decodeShifted(int i, int i1, boolean z, String str, int i2) {
        char[] charArray = str != null ? str.toCharArray() : null;
        synchronized (SharedState.lock) {
            // i fixes the output length, and str must hold at least i chars.
            char[] cArr = new char[i];
            SharedState.countB = 0;
            while (SharedState.countB < i) {
                SharedState.countC = charArray[SharedState.countB];
                // The cast wraps the shifted value to 16 bits.
                cArr[SharedState.countB] = (char) ((SharedState.countC + i2) - offset);
                SharedState.countB++;
            }
            // This rotates left by i1: with i = 5 and i1 = 2, ABCDE becomes CDEAB. An i1 of 0 or
            // less skips the rotation.
            if (i1 > 0) {
                SharedState.countA = i1;
                char[] cArr2 = new char[i];
                System.arraycopy(cArr, 0, cArr2, 0, i);
                System.arraycopy(cArr2, 0, cArr, i - SharedState.countA, SharedState.countA);
                System.arraycopy(cArr2, SharedState.countA, cArr, 0, i - SharedState.countA);
            }
            // Reversal turns CDEAB into BAEDC.
            if (z) {
                char[] cArr3 = new char[i];
                SharedState.countB = 0;
                while (SharedState.countB < i) {
                    int i3 = SharedState.countB;
                    cArr3[SharedState.countB] = cArr[(i - i3) - 1];
                    SharedState.countB++;
                }
                cArr = cArr3;
            }
            return new String(cArr);
        }
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
