/*
 * Reads typed entries out of positional argument lists for bridge functions and resolves named
 * actions through a ScriptContext. getArg checks an entry's runtime class against the requested
 * type and casts it. argMatches gives the same check as a boolean, and getListArg uses both to
 * fall back to an empty list. findMethodByArgs reads a name argument and hands it to
 * findMethodByName, which asks the context and throws NoSuchMethodException when nothing is found.
 * Every method is static and updates the shared counter and lastIndex fields, and several throw on
 * the parity of the new value, so results depend on which calls ran before.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ArgumentReader {
    /**
     * Shared step value, always set as (lastIndex + constant) % 128, so it stays in 0..127; its
     * parity decides whether some methods throw NullPointerException.
     */
    private static int counter = 1;
    /**
     * Partner of counter, set as (counter + constant) % 128 and checked for parity in the same
     * way.
     */
    private static int lastIndex = 0;
    /**
     * Subtracted from each looked-up table char in decryptString.
     */
    private static int key = 220;
    /**
     * decryptString checks this flag first; when set, the byte form of the input is read.
     */
    private static boolean useBytes = true;
    private static boolean useChars = true;
    private static char[] table = new char[]{};

    /**
     * Returns args.get(index) cast to T. A null entry passes the type check and comes back as
     * null. A non-null value whose class is neither klass nor a subtype raises ClassCastException
     * naming both types, and an index past the end throws from List.get.
     */
    public static <T> T getArg(List<Object> args, int index, Class<T> klass) {
        counter = (lastIndex + 93) % 128;
        Object value = args.get(index);
        if (value != null) {
            if (!klass.isAssignableFrom(value.getClass())) {
                throw new ClassCastException(new StringBuilder().append("argument of type ").append(value.getClass().getName()).append(" is not a ").append(klass.getName()).toString());
            }
        }
        // Throws only when lastIndex is odd, since 69 is odd; with lastIndex 0, counter becomes 69
        // and the value is returned.
        counter = (lastIndex + 69) % 128;
        if (counter % 2 == 0) {
            throw new NullPointerException();
        }
        return (T) value;
    }

    /**
     * True for a null entry or an assignable value, false otherwise; no cast is made.
     */
    protected static <T> boolean argMatches(List<Object> args, int index, Class<T> klass) {
        Object value = args.get(index);
        if (value != null) {
            // Throws unless counter is odd; for example counter 1 gives lastIndex 110, which is
            // even, and the check continues.
            lastIndex = (counter + 109) % 128;
            boolean assignable = klass.isAssignableFrom(value.getClass());
            if (lastIndex % 2 != 0) {
                throw new NullPointerException();
            }
            if (!assignable) {
                return false;
            }
        }
        // Same rule with 31: counter 1 gives 32, which is even, so true is returned.
        lastIndex = (counter + 31) % 128;
        if (lastIndex % 2 != 0) {
            throw new NullPointerException();
        }
        return true;
    }

    /**
     * Reads entry i as a String and resolves it; in the even-counter branch the lookup still runs
     * before the throw.
     */
    protected static Action findMethodByArgs(ScriptContext scriptContext, List<Object> list, int i) throws NoSuchMethodException {
        Action action;
        counter = (lastIndex + 7) % 128;
        if (counter % 2 == 0) {
            action = findMethodByName(scriptContext, getArg(list, i, String.class));
            throw new NullPointerException();
        }
        action = findMethodByName(scriptContext, getArg(list, i, String.class));
        lastIndex = (counter + 11) % 128;
        return action;
    }

    /**
     * A null result from findAction becomes NoSuchMethodException with the name in its message.
     */
    protected static Action findMethodByName(ScriptContext scriptContext, String str) throws NoSuchMethodException {
        Action find;
        counter = (lastIndex + 11) % 128;
        if (counter % 2 == 0) {
            find = scriptContext.findAction(str);
            throw new NullPointerException();
        }
        find = scriptContext.findAction(str);
        if (find != null) {
            counter = (lastIndex + 41) % 128;
            if (counter % 2 == 0) {
                throw new NullPointerException();
            }
            return find;
        }
        throw new NoSuchMethodException(new StringBuilder().append("function ").append(str).append(" not found").toString());
    }

    /**
     * Gives a fresh empty list when i is out of range or the entry is not a List. Otherwise it
     * returns the entry itself, the same reference held in list. A null entry yields null, because
     * argMatches accepts null and getArg returns it.
     */
    protected static List<Object> getListArg(List<Object> list, int i) {
        List<Object> arrayList = new ArrayList<>();
        if (list.size() > i) {
            lastIndex = (counter + 65) % 128;
            if (lastIndex % 2 == 0) {
                if (!argMatches(list, i, List.class)) {
                    return arrayList;
                }
            } else {
                argMatches(list, i, List.class);
                throw new NullPointerException();
            }
            lastIndex = (counter + 23) % 128;
            arrayList = getArg(list, i, List.class);
            counter = (lastIndex + 43) % 128;
        }
        return arrayList;
    }

    // Decodes by reading the input in reverse and looking each value up in the table
    private static String decryptString(String encryptedString, int delta, int[] encryptedCharArray, String encryptedByteArray) {
        try {
            byte[] byteArr = null;
            if (encryptedByteArray != null) {
                byteArr = encryptedByteArray.getBytes("");
            }
            char[] charArr = null;
            if (encryptedString != null) {
                charArr = encryptedString.toCharArray();
            }
            // PairLock.first and second are static, serving as length and loop index; without the
            // lock, concurrent calls would overwrite each other's index mid-loop.
            synchronized (PairLock.lock) {
                char[] localTable = table;
                int key = ArgumentReader.key;
                String apply;
                // Byte input is tried first, then chars, then the int array. The byte path adds
                // delta to the table index while both char paths subtract it.
                if (useBytes) {
                    PairLock.first = byteArr.length;
                    PairLock.second = 0;
                    char[] resultCharArray = new char[PairLock.first];
                    while (PairLock.second < PairLock.first) {
                        resultCharArray[PairLock.second] = (char) ((localTable[byteArr[PairLock.first - 1 - PairLock.second] + delta]) - key);
                        PairLock.second++;
                    }
                    apply = new String(resultCharArray);
                } else if (useChars) {
                    PairLock.first = charArr.length;
                    PairLock.second = 0;
                    char[] charArr3 = new char[PairLock.first];
                    while (PairLock.second < PairLock.first) {
                        charArr3[PairLock.second] = (char) ((localTable[charArr[PairLock.first - 1 - PairLock.second] - delta]) - key);
                        PairLock.second++;
                    }
                    apply = new String(charArr3);
                } else {
                    PairLock.first = encryptedCharArray.length;
                    PairLock.second = 0;
                    char[] charArr4 = new char[PairLock.first];
                    while (PairLock.second < PairLock.first) {
                        charArr4[PairLock.second] = (char) ((localTable[encryptedCharArray[PairLock.first - 1 - PairLock.second] - delta]) - key);
                        PairLock.second++;
                    }
                    apply = new String(charArr4);
                }
                return apply;
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
