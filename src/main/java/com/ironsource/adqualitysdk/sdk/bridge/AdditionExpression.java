/*
 * Evaluates an addition node by resolving the left operand node and then the right one against the
 * same scope and context, and choosing the operation from the value types. If either value is a
 * String, the two values are joined as text. Otherwise both are read as Numbers and added in the
 * widest type present: Double, then Long, then Integer. getValue returns a fixed label that
 * decryptString builds from the static cipherChars table and cipherKey.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.ViewConfiguration;

public final class AdditionExpression extends BinaryExpression {

    // Decodes an obfuscated string literal.
    private static String decryptString(char initChar, int initInt, int length) {
        // DecodeState.index is a shared static loop counter, so the whole loop runs under
        // DecodeState.lock to keep concurrent callers from advancing each other's index.
        synchronized (DecodeState.lock) {
            char[] cArr = new char[length];
            for (DecodeState.index = 0; DecodeState.index < length; DecodeState.index++) {
                // Each output char is the table char at index plus initInt, XORed with index times
                // cipherKey and with initChar. initInt plus length must stay within cipherChars,
                // which holds one entry, or the read goes out of bounds.
                cArr[DecodeState.index] = (char) ((cipherChars[DecodeState.index + initInt] ^ (DecodeState.index * cipherKey)) ^ initChar);
            }
            return new String(cArr);
        }
    }

    public AdditionExpression(Node left, Node right, VersionedKey key) {
        super(left, right, key);
    }

    @Override
    public final EvalResult evaluate(Scope scope, ScriptContext ctx) {
        int i = callCounter + 63;
        savedCounter = i % 128;
        int i2 = i % 2;
        EvalResult leftResult;
        EvalResult rightResult;
        // A string on either side turns the addition into concatenation
        concat: {
            if (i2 == 0) {
                // Both operands are resolved before any type check, so the right side is always
                // evaluated, even when the left is already a String.
                leftResult = getLeft().resolve(scope, ctx);
                rightResult = getRight().resolve(scope, ctx);
                if (leftResult.getValue() instanceof String) {
                    break concat;
                }
            } else {
                leftResult = getLeft().resolve(scope, ctx);
                rightResult = getRight().resolve(scope, ctx);
                boolean z = leftResult.getValue() instanceof String;
                try {
                    int i3 = 96 / 0;
                } catch (Throwable th) {
                    throw th;
                }
                if (z) {
                    break concat;
                }
            }
            // Reached only when the left value is not a String; a String on the right still sends
            // control to the concatenation below.
            if (!(rightResult.getValue() instanceof String)) {
                Number number = leftResult.getNumber();
                Number number2 = rightResult.getNumber();
                asDouble: {
                    if (!(number instanceof Double)) {
                        int i3 = callCounter + 93;
                        savedCounter = i3 % 128;
                        if (i3 % 2 != 0) {
                            boolean z = number2 instanceof Double;
                            try {
                                int length = ((Object[]) null).length;
                            } catch (Throwable th) {
                                throw th;
                            }
                            if (z) {
                                break asDouble;
                            }
                        } else if (number2 instanceof Double) {
                            break asDouble;
                        }
                        // Example: Integer 2 plus Long 3 takes the Long path and gives 5L, while
                        // Integer 2 plus Integer 3 gives Integer 5. Integer addition wraps on
                        // overflow, so Integer.MAX_VALUE plus 1 yields Integer.MIN_VALUE.
                        if (!(number instanceof Long) && !(number2 instanceof Long)) {
                            return new EvalResult(Integer.valueOf(number.intValue() + number2.intValue()));
                        }
                        return new EvalResult(Long.valueOf(number.longValue() + number2.longValue()));
                    }
                }
                // Used when either Number is a Double, so 1 plus 2.5 gives 3.5.
                return new EvalResult(Double.valueOf(number.doubleValue() + number2.doubleValue()));
            }
        }
        // StringBuilder.append(Object) goes through String.valueOf, so "a" plus 1 gives "a1" and a
        // null value shows as the text "null".
        return new EvalResult(new StringBuilder().append(leftResult.getValue()).append(rightResult.getValue()).toString());
    }

    @Override
    public final String getValue() {
        int i = callCounter + 37;
        savedCounter = i % 128;
        int i2 = i % 2;
        // intern returns the canonical String, so repeated calls hand back the same object.
        String intern = decryptString((char) TextUtils.indexOf("", "", 0), ViewConfiguration.getKeyRepeatTimeout() >> 16, 1 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern();
        int i3 = callCounter + 117;
        savedCounter = i3 % 128;
        int i4 = i3 % 2;
        return intern;
    }

    private static int callCounter = 1;

    /**
     * decryptString reads cipherChars and cipherKey, so changing either one changes the label that
     * getValue returns.
     */
    private static char[] cipherChars = {'+'};
    private static long cipherKey = -2227710781478224319L;
    private static int savedCounter;


}
