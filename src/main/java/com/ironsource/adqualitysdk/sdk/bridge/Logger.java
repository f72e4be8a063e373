/*
 * Sends SDK log messages to android.util.Log, each tagged with a fixed prefix plus a caller tag.
 * Every level funnels into one internal method that first asks SdkController whether logging is
 * enabled and, if so, logs under the first tag. If logging is off, error, info and debug fall back
 * to the configured log level, using the second tag, but only when their flag is true. Verbose
 * always takes that fallback, and warn never does. The two static counters are stepped modulo 128
 * on each call, and their parity picks branches.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.util.Log;

import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;

public final class Logger {
    // Rolling counters stepped on every call; some parities take branches that throw at runtime.
    private static int counterA = 1;
    /**
     * Second rolling counter. It is written and read alongside counterA, and each update keeps the
     * value in 0..127.
     */
    private static int counterB;
    /**
     * Source characters that decode slices by offset and length, so any slice must lie inside this
     * array.
     */
    private static char[] encodedChars = {};

    /**
     * Reads the current level from the SdkController singleton on each call, so a level change
     * takes effect on the next log call.
     */
    private static ISAdQualityLogLevel getLogLevel() {
        int i = counterA + 53;
        counterB = i % 128;
        ISAdQualityLogLevel logLevel = SdkController.getInstance().getLogLevel();
        int i2 = counterB + 113;
        counterA = i2 % 128;
        return logLevel;
    }

    /**
     * Both branches make the same SdkController query. Only the counter parity separates them.
     */
    private static boolean isLoggingEnabled() {
        boolean z;
        int i = counterA + 33;
        counterB = i % 128;
        if (i % 2 != 0) {
            z = SdkController.getInstance().isLoggingEnabled();
            ((Object) null).hashCode();
        } else {
            z = SdkController.getInstance().isLoggingEnabled();
        }
        int i1 = counterA + 125;
        counterB = i1 % 128;
        return z;
    }

    /**
     * Same as the three-argument error with no throwable, so the level fallback applies.
     */
    public static void error(String str, String str2) {
        int i = counterB + 35;
        counterA = i % 128;
        boolean z = i % 2 == 0;
        error(str, str2, null);
        if (!z) {
            return;
        }
        int i2 = 55 / 0;
    }

    /**
     * Passes the one tag as both the enabled tag and the fallback tag, with the flag set to true.
     * An error still prints when logging is off but the level allows ERROR.
     */
    public static void error(String str, String str2, Throwable th) {
        int i = counterB + 11;
        counterA = i % 128;
        logInternal(str, str, str2, th, true);
        int i2 = counterA + 109;
        counterB = i2 % 128;
    }

    /**
     * Same as the three-argument errorUnchecked with no throwable.
     */
    public static void errorUnchecked(String str, String str2) {
        int i = counterA + 107;
        counterB = i % 128;
        int i1 = i % 2 != 0 ? 71 : 58;
        errorUnchecked(str, str2, null);
        if (i1 == 71) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Passes false as the flag, so this prints only while SDK logging is enabled and ignores the
     * configured level.
     */
    public static void errorUnchecked(String str, String str2, Throwable th) {
        int i = counterB + 79;
        counterA = i % 128;
        logInternal(str, str, str2, th, false);
        int i1 = counterB + 17;
        counterA = i1 % 128;
    }

    /**
     * Uses one tag for both paths and lets the caller decide, through z, whether the level
     * fallback applies.
     */
    public static void logError(String str, String str2, boolean z) {
        int i = counterA + 3;
        counterB = i % 128;
        logTagged(str, str, str2, z);
        int i2 = counterA + 61;
        counterB = i2 % 128;
    }

    /**
     * Takes separate tags: str is used when logging is enabled and str2 when the level fallback
     * prints.
     */
    public static void logTagged(String str, String str2, String str3, boolean z) {
        int i = counterB + 101;
        counterA = i % 128;
        int i1 = i % 2 == 0 ? 43 : 90;
        logInternal(str, str2, str3, null, z);
        if (i1 != 90) {
            int length = ((Object[]) null).length;
        }
        int i2 = counterA + 65;
        counterB = i2 % 128;
        if (i2 % 2 == 0) {
            return;
        }
        int i3 = 88 / 0;
    }

    /**
     * Like logError, but it also forwards a throwable to Log.e, and a null throwable just logs the
     * message.
     */
    public static void logWithThrowable(String str, String str2, Throwable th, boolean z) {
        int i = counterA + 35;
        counterB = i % 128;
        int i1 = i % 2 != 0 ? 40 : 0;
        logInternal(str, str, str2, th, z);
        if (i1 == 40) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Logs at error level. Enabled logging wins and returns early. Otherwise the message prints
     * only if z is true and the current level allows ERROR.
     */
    private static void logInternal(String str, String str2, String str3, Throwable th, boolean z) {
        int i = counterB + 119;
        counterA = i % 128;
        boolean enabled;
        if (i % 2 == 0) {
            enabled = isLoggingEnabled();
            ((Object) null).hashCode();
        } else {
            enabled = isLoggingEnabled();
        }
        if (enabled) {
            int i3 = counterA + 19;
            counterB = i3 % 128;
            Log.e(tagFor(str), str3, th);
            int i5 = counterB + 91;
            counterA = i5 % 128;
            if (i5 % 2 == 0) {
                int i6 = 40 / 0;
            }
            return;
        }
        // The && stops early, so getLogLevel is not queried when z is false.
        if (z && getLogLevel().shouldPrintLog(ISAdQualityLogLevel.ERROR)) {
            int i3 = counterB + 11;
            counterA = i3 % 128;
            Log.e(tagFor(str2), str3, th);
            if (i3 % 2 == 0) {
                int i4 = 54 / 0;
            }
        }
    }

    /**
     * Warnings use one tag and have no level fallback.
     */
    public static void warn(String str, String str2) {
        int i = counterA + 81;
        counterB = i % 128;
        boolean z = i % 2 != 0;
        warnInternal(str, str2);
        if (z) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Prints only while SDK logging is enabled. The configured log level is never consulted for
     * warnings.
     */
    private static void warnInternal(String str, String str2) {
        int i = counterA + 11;
        counterB = i % 128;
        boolean enabled;
        if (i % 2 != 0) {
            enabled = isLoggingEnabled();
            int i1 = 71 / 0;
        } else {
            enabled = isLoggingEnabled();
        }
        if (!enabled) {
            int i3 = counterA + 69;
            counterB = i3 % 128;
            return;
        }
        Log.w(tagFor(str), str2);
        int i3 = counterB + 87;
        counterA = i3 % 128;
        int i5 = counterA + 69;
        counterB = i5 % 128;
    }

    /**
     * The fallback flag depends on counter parity. For example, with counterB at 0, i is 15, which
     * is odd, so the flag is true and the level check may print. With counterB at 1, i is 16 and
     * the flag is false.
     */
    public static void info(String str, String str2) {
        int i = counterB + 15;
        counterA = i % 128;
        if (i % 2 == 0) {
            infoInternal(str, str, str2, false);
        } else {
            infoInternal(str, str, str2, true);
        }
    }

    /**
     * Always passes false, so the message prints only while SDK logging is enabled.
     */
    public static void infoUnchecked(String str, String str2) {
        int i = counterB + 67;
        counterA = i % 128;
        infoInternal(str, str, str2, false);
    }

    /**
     * Unlike the other internal methods, this calls isLoggingEnabled directly, with no parity
     * branch around it. A true flag lets the INFO level decide when logging is off.
     */
    private static void infoInternal(String str, String str2, String str3, boolean z) {
        if (isLoggingEnabled()) {
            Log.i(tagFor(str), str3);
            return;
        }
        if (z) {
            int i = counterA + 19;
            counterB = i % 128;
            boolean shouldPrintLog = getLogLevel().shouldPrintLog(ISAdQualityLogLevel.INFO);
            if (i % 2 != 0) {
                int i2 = 36 / 0;
            }
            if (shouldPrintLog) {
                Log.i(tagFor(str2), str3);
            }
        }
        int i = counterA + 71;
        counterB = i % 128;
        if (i % 2 != 0) {
            int i1 = 91 / 0;
        }
    }

    /**
     * Routes through debugTagged with a null object, so nothing is appended to the message.
     */
    public static void debug(String str, String str2) {
        int i = counterA + 43;
        counterB = i % 128;
        boolean z = i % 2 != 0;
        debugTagged(str, str, str2, null);
        if (z) {
            int i2 = 52 / 0;
        }
        int i3 = counterB + 83;
        counterA = i3 % 128;
        if (i3 % 2 != 0) {
            return;
        }
        ((Object) null).hashCode();
    }

    /**
     * Appends obj's toString to the message, separated by a single space.
     */
    public static void debug(String str, String str2, Object obj) {
        int i = counterA + 77;
        counterB = i % 128;
        boolean z = i % 2 != 0;
        debugTagged(str, str, str2, obj);
        if (z) {
            ((Object) null).hashCode();
        }
    }

    /**
     * Fixes the fallback flag to true for the checked debug entry points.
     */
    private static void debugTagged(String str, String str2, String str3, Object obj) {
        int i = counterB + 99;
        counterA = i % 128;
        debugInternal(str, str2, str3, obj, true);
    }

    /**
     * Same as the three-argument debugUnchecked with a null object.
     */
    public static void debugUnchecked(String str, String str2) {
        int i = counterB + 53;
        counterA = i % 128;
        debugUnchecked(str, str2, null);
        int i2 = counterB + 111;
        counterA = i2 % 128;
        if (i2 % 2 != 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    /**
     * Passes false, so output depends only on SDK logging being enabled.
     */
    public static void debugUnchecked(String str, String str2, Object obj) {
        int i = counterA + 91;
        counterB = i % 128;
        debugInternal(str, str, str2, obj, false);
        int i2 = counterA + 3;
        counterB = i2 % 128;
    }

    /**
     * Public, unlike the other internal methods, so callers can pick both tags and the flag
     * directly.
     */
    public static void debugInternal(String str, String str2, String str3, Object obj, boolean z) {
        // The object is appended before the enabled check, so it is converted to a string even
        // when nothing gets printed. For example, "state" with an object printing as 3 becomes
        // "state 3".
        if (obj != null) {
            str3 = new StringBuilder().append(str3).append(" ")
                    .append(obj.toString()).toString();
        }
        if (isLoggingEnabled()) {
            Log.d(tagFor(str), str3);
            return;
        }
        if (z) {
            int i1 = counterA + 13;
            counterB = i1 % 128;
            boolean shouldPrintLog = getLogLevel().shouldPrintLog(ISAdQualityLogLevel.DEBUG);
            if (i1 % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            if (shouldPrintLog) {
                Log.d(tagFor(str2), str3);
            }
        }
        int i2 = counterB + 35;
        counterA = i2 % 128;
    }

    /**
     * Uses the same tag for both the enabled path and the level path.
     */
    public static void verbose(String str, String str2) {
        int i = counterB + 101;
        counterA = i % 128;
        boolean z = i % 2 == 0;
        verboseInternal(str, str, str2);
        if (z) {
            int i2 = 78 / 0;
        }
    }

    /**
     * Has no flag, so with logging off every verbose call falls back to whether the level allows
     * VERBOSE.
     */
    private static void verboseInternal(String str, String str2, String str3) {
        int i = counterB + 37;
        counterA = i % 128;
        boolean enabled;
        if (i % 2 == 0) {
            enabled = isLoggingEnabled();
            ((Object) null).hashCode();
        } else {
            enabled = isLoggingEnabled();
        }
        if (enabled) {
            Log.v(tagFor(str), str3);
            return;
        }
        if (getLogLevel().shouldPrintLog(ISAdQualityLogLevel.VERBOSE)) {
            Log.v(tagFor(str2), str3);
            int i3 = counterB + 95;
            counterA = i3 % 128;
        }
    }

    /**
     * Builds the Android tag by putting "AdQuality_" in front of the caller's tag. For example,
     * "Init" becomes "AdQuality_Init".
     */
    private static String tagFor(String str) {
        String tag = new StringBuilder()
                .append("AdQuality_").append(str).toString();
        int i = counterA + 117;
        counterB = i % 128;
        return tag;
    }

    // Decodes a slice of encodedChars using the given offset, length, shift and rotation.
    private static String decode(String str, int[] params, boolean reverse) {
        try {
            // A null string skips the doubling pass below, and only rotation, reversal and shift
            // are applied.
            byte[] bytes = str != null ? str.getBytes("ISO-8859-1") : null;
            String result;
            // DecodeState.index is a shared static loop counter, so the whole decode holds
            // DecodeState.lock. This keeps concurrent calls from corrupting each other's index.
            synchronized (DecodeState.lock) {
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] source = encodedChars;
                char[] chars = new char[length];
                // Copies length chars starting at offset. An out-of-range slice throws here and is
                // rethrown unchecked.
                System.arraycopy(source, offset, chars, 0, length);
                // Each output char is the source char doubled, plus one where the matching byte is
                // 1, minus the previous output char. For example, sources 3 then 5 with bytes 1
                // then 0 give 7, then 10 − 7 = 3.
                if (bytes != null) {
                    char[] decoded = new char[length];
                    DecodeState.index = 0;
                    char previous = '\0';
                    while (DecodeState.index < length) {
                        if (bytes[DecodeState.index] == 1) {
                            decoded[DecodeState.index] = (char) ((chars[DecodeState.index] << 1) + 1 - previous);
                        } else {
                            decoded[DecodeState.index] = (char) ((chars[DecodeState.index] << 1) - previous);
                        }
                        previous = decoded[DecodeState.index];
                        DecodeState.index++;
                    }
                    chars = decoded;
                }
                // Moves the first rotation chars to the end. For example, "abcde" with rotation 2
                // has split 3 and becomes "cdeab".
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                // Reversal runs after rotation, so the two steps must stay in this order to give
                // the same result.
                if (reverse) {
                    char[] reversed = new char[length];
                    DecodeState.index = 0;
                    while (DecodeState.index < length) {
                        reversed[DecodeState.index] = chars[length - DecodeState.index - 1];
                        DecodeState.index++;
                    }
                    chars = reversed;
                }
                // Subtracts params[2], the same value as shift, from every char as the last step.
                if (shift > 0) {
                    DecodeState.index = 0;
                    while (DecodeState.index < length) {
                        chars[DecodeState.index] = (char) (chars[DecodeState.index] - params[2]);
                        DecodeState.index++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            // Any failure, including the checked encoding exception from getBytes, leaves as an
            // undeclared throwable through rethrow.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable pass without a throws clause. The
        // RuntimeException return type exists only so callers can write throw rethrow(...),
        // because the method never returns normally.
        throw (T) thrown;
    }
}
