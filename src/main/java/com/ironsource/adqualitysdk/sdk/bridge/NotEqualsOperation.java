/*
 * Not-equals node. acceptsOrder accepts any nonzero order result, and acceptsValues accepts only
 * two distinct references. getValue deciphers a two-char literal with decodeText and keeps a
 * number of chars derived from the sign of the clock. decodeText shares CounterLock.count with the
 * other decoders, so it runs under CounterLock.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;

public final class NotEqualsOperation extends AbstractEqualityOperation {
    private static int counter = 1;
    private static char keyA = '\uc8a5';
    private static char keyB = '\u5586';
    private static char keyC = '\u7393';
    private static int index = 0;
    private static char keyD = '\u36e1';

    public NotEqualsOperation(Node left, Node right, VersionedKey versionedKey) {
        super(left, right, versionedKey);
    }

    @Override
    final boolean acceptsOrder(int i) {
        int i2 = counter + 3;
        index = i2 % 128;
        // Only 0 is rejected: -2 and 7 both pass.
        if (!(i != 0)) {
            int i3 = counter + 7;
            index = i3 % 128;
            if (i3 % 2 != 0) {
                ((NotEqualsOperation) null).baseHashCode();
            }
            return false;
        }
        return true;
    }

    @Override
    final boolean acceptsValues(Object obj, Object obj2) {
        int i = index + 57;
        counter = i % 128;
        if ((i % 2 == 0 ? '=' : 'V') != 86) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        // This is a reference test. The same object gives false, and two distinct objects with
        // equal contents give true.
        if (obj == obj2) {
            return false;
        }
        int i2 = index + 47;
        counter = i2 % 128;
        return true;
    }

    @Override
    public final String getValue() {
        int i = counter + 47;
        index = i % 128;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // The sign of elapsedRealtime (-1, 0 or 1) plus 1 is the char count. Any positive uptime,
        // such as 5000 ms, keeps both chars; 0 would keep none.
        String intern = decodeText("\uf36f\ubedb", (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1).intern();
        int i2 = index + 97;
        counter = i2 % 128;
        if (!(i2 % 2 != 0)) {
            ((NotEqualsOperation) null).baseHashCode();
        }
        return intern;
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
                    // keyC and keyB feed the second-half update, and keyA and keyD feed the first.
                    // Reordering them changes the output.
                    cArr2[1] -= cArr2[0] + i3 ^ (cArr2[0] << 4) + keyC ^ (cArr2[0] >>> 5) + keyB;
                    cArr2[0] -= cArr2[1] + i3 ^ (cArr2[1] << 4) + keyA ^ (cArr2[1] >>> 5) + keyD;
                    i3 -= 40503;
                }
                cArr[CounterLock.count] = cArr2[0];
                cArr[CounterLock.count + 1] = cArr2[1];
                CounterLock.count += 2;
            }
            return new String(cArr, 0, i);
        }
    }

    private int baseHashCode() {
        return super.hashCode();
    }

}
