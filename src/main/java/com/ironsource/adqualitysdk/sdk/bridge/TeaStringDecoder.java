/*
 * Less-than node. acceptsOrder accepts only negative order results, and getValue returns its
 * operator text as a plain literal. decodeWords turns pairs of ints into chars with a 16-round
 * Feistel network keyed by a copy of the static keys array. It holds IntMixer.lock because its
 * block index and halves are IntMixer statics.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

public final class TeaStringDecoder extends AbstractOrderOperation {
    private static int index = 0;
    private static int counter = 1;
    // cipher subkeys
    private static int[] keys = new int[18];

    public TeaStringDecoder(Node left, Node right, VersionedKey versionedKey) {
        super(left, right, versionedKey);
    }

    @Override
    final boolean acceptsOrder(int i) {
        int i2 = counter + 51;
        index = i2 % 128;
        // Zero and positive values are rejected, so -1 passes and 0 fails.
        if ((i >= 0 ? 1 : 0) != 0) {
            return false;
        }
        int i4 = counter + 57;
        index = i4 % 128;
        int i6 = index + 15;
        counter = i6 % 128;
        if (i6 % 2 == 0) {
            int i7 = 71 / 0;
        }
        return true;
    }

    @Override
    public final String getValue() {
        int i = counter + 91;
        index = i % 128;
        boolean z = i % 2 != 0;
        return "<";
    }

    // Deciphers pairs of ints with a 16-round Feistel cipher and keeps the first i chars.
    private static String decodeWords(int[] iArr, int i) {
        String str;
        synchronized (IntMixer.lock) {
            char[] cArr = new char[4];
            // Each int yields two chars, so n ints give 2n chars, of which the first i are kept.
            char[] cArr2 = new char[iArr.length << 1];
            // It works on a clone so the reverseArray calls below never touch the static keys.
            int[] iArr2 = (int[]) keys.clone();
            IntMixer.counterC = 0;
            while (IntMixer.counterC < iArr.length) {
                cArr[0] = (char) (iArr[IntMixer.counterC] >> 16);
                cArr[1] = (char) iArr[IntMixer.counterC];
                cArr[2] = (char) (iArr[IntMixer.counterC + 1] >> 16);
                cArr[3] = (char) iArr[IntMixer.counterC + 1];
                // Splitting each int into unsigned 16-bit chars and recombining them rebuilds it
                // unchanged as one block half.
                IntMixer.counterB = (cArr[0] << 16) + cArr[1];
                IntMixer.counterA = (cArr[2] << 16) + cArr[3];
                IntMixer.reverseArray(iArr2);
                for (int i2 = 0; i2 < 16; i2++) {
                    // Each round XORs the left half with the next subkey, XORs the right half with
                    // IntMixer.mix of the new left, then swaps the halves.
                    IntMixer.counterA = IntMixer.mix(IntMixer.counterB ^= iArr2[i2]) ^ IntMixer.counterA;
                    int i3 = IntMixer.counterB;
                    IntMixer.counterB = IntMixer.counterA;
                    IntMixer.counterA = i3;
                }
                // This undoes the last swap and XORs in subkeys 16 and 17, so all 18 entries are
                // used.
                int i4 = IntMixer.counterB;
                IntMixer.counterB = IntMixer.counterA;
                IntMixer.counterA = i4 ^ iArr2[16];
                IntMixer.counterB ^= iArr2[17];
                int i5 = IntMixer.counterB;
                int i6 = IntMixer.counterA;
                cArr[0] = (char) (IntMixer.counterB >>> 16);
                cArr[1] = (char) IntMixer.counterB;
                cArr[2] = (char) (IntMixer.counterA >>> 16);
                cArr[3] = (char) IntMixer.counterA;
                IntMixer.reverseArray(iArr2);
                cArr2[IntMixer.counterC << 1] = cArr[0];
                cArr2[(IntMixer.counterC << 1) + 1] = cArr[1];
                cArr2[(IntMixer.counterC << 1) + 2] = cArr[2];
                cArr2[(IntMixer.counterC << 1) + 3] = cArr[3];
                // The index advances two ints per block, so iArr's length must be even.
                IntMixer.counterC += 2;
            }
            str = new String(cArr2, 0, i);
        }
        return str;
    }

}
