/*
 * Greater-than node. acceptsOrder accepts only strictly positive order results, and getValue
 * builds the operator's text with decodeChars. decodeChars reads its input from last to first. It
 * offsets each value by i, looks it up in the static table and subtracts seed. The static flags
 * pick the input: flagB selects the bytes of str2, otherwise flagA selects the chars of str,
 * otherwise iArr is used. Its counters are PairLock statics, touched only while PairLock.lock is
 * held.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

public final class GreaterThanOperation extends AbstractOrderOperation {
    private static int counter = 1;
    private static int index = 0;
    private static boolean flagA = true;
    private static int seed = 179;
    private static boolean flagB = true;
    private static char[] table = new char[]{'\u00f1'};

    public GreaterThanOperation(Node left, Node right, VersionedKey versionedKey) {
        super(left, right, versionedKey);
    }

    @Override
    final boolean acceptsOrder(int i) {
        int i2 = index + 75;
        counter = i2 % 128;
        if (i2 % 2 == 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        // Equal (0) and negative results are rejected, so 3 passes while 0 and -1 fail.
        if (!(i > 0)) {
            return false;
        }
        int i3 = counter + 25;
        index = i3 % 128;
        return true;
    }

    @Override
    public final String getValue() {
        int i = counter + 91;
        index = i % 128;
        String str = "\u0081";
        // In the even branch the offset is 127 plus the delay shifted right by 16. That shift is 0
        // for any delay under 65536 ms, so i is 127.
        return decodeChars(null, i % 2 != 0 ? 38 % (ViewConfiguration.getKeyRepeatDelay() >>> 77) : 127 + (ViewConfiguration.getKeyRepeatDelay() >> 16), null, str).intern();
    }

    // Maps each source value, read back to front and shifted by i, through the table.
    private static String decodeChars(String str, int i, int[] iArr, String str2) {
        try {
            // ISO-8859-1 gives one signed byte per char. A char above U+007F therefore reads as a
            // negative byte, and i must lift it into the table's index range.
            byte[] bArr = str2 != null ? str2.getBytes("ISO-8859-1") : null;
            char[] charArray = str != null ? str.toCharArray() : null;
            String result;
            synchronized (PairLock.lock) {
                char[] cArr = table;
                int i3 = seed;
                if (flagB) {
                    PairLock.first = bArr.length;
                    PairLock.second = 0;
                    char[] cArr2 = new char[PairLock.first];
                    while (PairLock.second < PairLock.first) {
                        // The cast wraps table value minus seed to 16 bits.
                        cArr2[PairLock.second] = (char) (cArr[bArr[(PairLock.first - 1) - PairLock.second] + i] - i3);
                        PairLock.second++;
                    }
                    return new String(cArr2);
                }
                if (flagA) {
                    PairLock.first = charArray.length;
                    PairLock.second = 0;
                    char[] cArr3 = new char[PairLock.first];
                    while (PairLock.second < PairLock.first) {
                        cArr3[PairLock.second] = (char) (cArr[charArray[(PairLock.first - 1) - PairLock.second] - i] - i3);
                        PairLock.second++;
                    }
                    return new String(cArr3);
                }
                PairLock.first = iArr.length;
                PairLock.second = 0;
                char[] cArr4 = new char[PairLock.first];
                while (PairLock.second < PairLock.first) {
                    cArr4[PairLock.second] = (char) (cArr[iArr[(PairLock.first - 1) - PairLock.second] - i] - i3);
                    PairLock.second++;
                }
                result = new String(cArr4);
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the original throwable propagates undeclared. The
        // RuntimeException return type lets callers write throw in front of the call.
        throw (T) thrown;
    }

}
