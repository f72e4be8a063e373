/*
 * Evaluates a logical OR node. The left operand is resolved and tested with isTrue, and the right
 * operand is resolved only when the left one is not true. The result is wrapped as a Boolean
 * EvalResult. getValue returns a label that decryptString derives from fixed char strings and the
 * class's static keys.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.view.ViewConfiguration;

public final class LogicalOrExpression extends BinaryExpression {

    // Decodes an obfuscated string literal.
    private static String decryptString(char initChar, int initInt, String key, String str, String key2) {
        // The three char arrays are built before the lock is taken. A null key2, str or key leads
        // to a NullPointerException at the clone or length calls below.
        char[] charArray = key2 == null ? null : key2.toCharArray();
        char[] charArray2 = str == null ? null : str.toCharArray();
        char[] charArray3 = key == null ? null : key.toCharArray();
        // CryptoState.intState and charState are shared statics, so the lock stops concurrent
        // calls from corrupting each other's loop state.
        synchronized (CryptoState.lock) {
            // The working arrays are clones, so the four-slot state updates below never write into
            // the arrays built from the arguments.
            char[] cArr = charArray.clone();
            char[] cArr2 = charArray3.clone();
            cArr[0] = (char) (initChar ^ cArr[0]);
            cArr2[2] = (char) (cArr2[2] + initInt);
            char[] cArr3 = new char[charArray2.length];
            for (CryptoState.intState = 0; CryptoState.intState < charArray2.length; CryptoState.intState++) {
                int i = (CryptoState.intState + 2) % 4;
                int i2 = (CryptoState.intState + 3) % 4;
                // Each step mixes one state slot by multiplying it by 32718 and reducing modulo
                // 65535. The output char XORs the updated slot with the input char and with
                // cipherKey, sharedCounter and cipherChar, so changing any of those statics
                // changes every char produced.
                CryptoState.charState = (char) ((((cArr[CryptoState.intState % 4] * 32718) + cArr2[i]) % 65535));
                cArr2[i2] = (char) ((((cArr[i2] * 32718) + cArr2[i]) / 65535));
                cArr[i2] = CryptoState.charState;
                cArr3[CryptoState.intState] = (char) (((cArr[i2] ^ charArray2[CryptoState.intState]) ^ cipherKey) ^ sharedCounter ^ cipherChar);
            }
            return new String(cArr3);
        }
    }

    public LogicalOrExpression(Node left, Node right, VersionedKey key) {
        super(left, right, key);
    }

    @Override
    public final EvalResult evaluate(Scope scope, ScriptContext ctx) {
        // The || operator short-circuits: when the left side is true, the right node is never
        // resolved, and any side effects on that side are skipped.
        return new EvalResult(getLeft().resolve(scope, ctx).isTrue() || getRight().resolve(scope, ctx).isTrue());
    }

    @Override
    public final String getValue() {
        int i = callCounter + 107;
        savedCounter = i % 128;
        int i2 = i % 2;
        String intern = decryptString((char) (Color.rgb(0, 0, 0) + 16809050), ViewConfiguration.getTapTimeout() >> 16, "\uc257\uaf1e\ucd17\uc058", "\u66bc\ub544", "\u00aa\u4128\u5ae0\u217c").intern();
        int i3 = callCounter + 91;
        savedCounter = i3 % 128;
        int i4 = i3 % 2;
        return intern;
    }

    private static long cipherKey = -4586690718870879657L;
    private static int callCounter = 1;


    private static char cipherChar;
    private static int savedCounter;
    private static int sharedCounter;

}
