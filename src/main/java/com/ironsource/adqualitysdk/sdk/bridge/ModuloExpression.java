/*
 * Computes the remainder for a modulo node; compute receives the two operand Numbers and picks the
 * result type by widening. The result is a Double if either operand is a Double, otherwise a Long
 * if either is a Long, otherwise an Integer. getValue returns a label that decryptString derives
 * from fixed char strings and the class's static keys.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.widget.ExpandableListView;

public final class ModuloExpression extends AbstractNumberOperation {

    // Decodes an obfuscated string literal.
    private static String decryptString(char initChar, int initInt, String key, String str, String key2) {
        // A null str, key or key2 leads to a NullPointerException at the clone or length calls
        // below.
        char[] charArray = key2 == null ? null : key2.toCharArray();
        char[] charArray2 = str == null ? null : str.toCharArray();
        char[] charArray3 = key == null ? null : key.toCharArray();
        // CryptoState's loop and char state are shared statics, so the whole decode holds
        // CryptoState.lock.
        synchronized (CryptoState.lock) {
            char[] cArr = charArray.clone();
            char[] cArr2 = charArray3.clone();
            cArr[0] = (char) (initChar ^ cArr[0]);
            cArr2[2] = (char) (cArr2[2] + initInt);
            char[] cArr3 = new char[charArray2.length];
            for (CryptoState.intState = 0; CryptoState.intState < charArray2.length; CryptoState.intState++) {
                int i = (CryptoState.intState + 2) % 4;
                int i2 = (CryptoState.intState + 3) % 4;
                CryptoState.charState = (char) ((((cArr[CryptoState.intState % 4] * 32718) + cArr2[i]) % 65535));
                cArr2[i2] = (char) ((((cArr[i2] * 32718) + cArr2[i]) / 65535));
                cArr[i2] = CryptoState.charState;
                // The static cipherKey, unusedIndex and cipherChar all enter every output char, so
                // changing any of them changes the decoded label.
                cArr3[CryptoState.intState] = (char) (((cArr[i2] ^ charArray2[CryptoState.intState]) ^ cipherKey) ^ unusedIndex ^ cipherChar);
            }
            return new String(cArr3);
        }
    }

    public ModuloExpression(Node left, Node right, VersionedKey key) {
        super(left, right, key);
    }

    @Override
    public final Number compute(Number left, Number right) {
        int i = callCounter + 119;
        savedCounter = i % 128;
        int i2 = i % 2;
        // Double is checked first on both sides, so 7.5 % 2 gives 1.5. A zero divisor on the
        // Double path yields NaN instead of throwing.
        if (!(left instanceof Double)) {
            int i3 = savedCounter + 103;
            callCounter = i3 % 128;
            int i4 = i3 % 2;
            if (!(right instanceof Double)) {
                if (!(left instanceof Long)) {
                    int i5 = savedCounter + 97;
                    callCounter = i5 % 128;
                    int i6 = i5 % 2;
                    if (!(right instanceof Long)) {
                        // Integer path: 7 % 3 gives 1, and -7 % 3 gives -1 because Java's
                        // remainder takes the sign of the dividend. A zero right operand throws
                        // ArithmeticException.
                        Integer result = Integer.valueOf(left.intValue() % right.intValue());
                        int i7 = savedCounter + 91;
                        callCounter = i7 % 128;
                        int i8 = i7 % 2;
                        return result;
                    }
                }
                // Used when either operand is a Long, so 10L % 4 gives 2L. A zero divisor throws
                // ArithmeticException here too.
                return Long.valueOf(left.longValue() % right.longValue());
            }
        }
        return Double.valueOf(left.doubleValue() % right.doubleValue());
    }

    @Override
    public final String getValue() {
        int i = callCounter + 119;
        savedCounter = i % 128;
        int i2 = i % 2;
        String intern = decryptString((char) (ExpandableListView.getPackedPositionType(0L) + 15319), -283201521 - View.combineMeasuredStates(0, 0), "\u1f77\u7e78\u3d55\u8af8", "\uc5e4", "\u0fcf\u1eb0\ud7ef\ud43b").intern();
        int i3 = savedCounter + 17;
        callCounter = i3 % 128;
        if ((i3 % 2 == 0 ? 'N' : 'G') != 'G') {
            try {
                ((ModuloExpression) null).baseHashCode();
                return intern;
            } catch (Throwable th) {
                throw th;
            }
        }
        return intern;
    }

    private int baseHashCode() {
        // Returns the superclass hashCode, bypassing any override in this class.
        return super.hashCode();
    }

    private static char cipherChar;

    private static int unusedIndex;

    private static int savedCounter;

    private static long cipherKey = -8432922864847937673L;
    private static int callCounter = 1;

}
