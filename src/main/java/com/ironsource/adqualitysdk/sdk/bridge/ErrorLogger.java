/*
 * Sends errors to two outlets under a tag prefixed with "Error.": logException forwards the
 * message and cause to ErrorReporter, while logError only writes an info line through Logger.
 * Holds a private decoder, stringDerivation, that rebuilds a string from a slice of the
 * derivedStrings table.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class ErrorLogger {
    private static char[] derivedStrings = {};

    private static void reportError(String tag, String message, Throwable cause) {
        // The message's hash, in hex, becomes the report key, so equal messages share a key. A
        // null message throws on hashCode before anything is reported.
        ErrorReporter.report("Error." + tag, message, Integer
                .toHexString(message.hashCode()), cause, null, false);
    }

    public static void logError(String tag, String message) {
        Logger.infoUnchecked("Error." + tag, message);
    }

    public static void logException(String tag, String message, Throwable cause) {
        reportError(tag, message, cause);
    }

    // Decodes an obfuscated string constant taken from derivedStrings.
    private static String stringDerivation(String derivationInput, int[] literalHolder, boolean reverseResult) {
        try {
            byte[] charset = derivationInput != null ? derivationInput.getBytes("") : null;
            // The lock is held because DecodeState.index is a static field shared by every decode
            // loop.
            synchronized (DecodeState.lock) {
                // literalHolder holds the start offset, char count, amount subtracted per char and
                // rotation length, in that order.
                int realStart = literalHolder[0];
                int count = literalHolder[1];
                int interval = literalHolder[2];
                int intermediateLength = literalHolder[3];
                char[] source = derivedStrings;
                char[] withIntermediate = new char[count];
                System.arraycopy(source, realStart, withIntermediate, 0, count);
                char[] unreversed = withIntermediate;

                if (charset != null) {
                    char[] decoded = new char[count];
                    int previous = 0;
                    for (DecodeState.index = 0; DecodeState.index < count; ++DecodeState.index) {
                        // Each char is doubled, plus one where the matching byte is 1, minus the
                        // previous decoded char. For example, chars 5 and 6 with flags 0 and 1
                        // give 10 and then 12+1-10 = 3. The byte array must be at least count
                        // long.
                        if (charset[DecodeState.index] != 1) {
                            decoded[DecodeState.index] = (char) ((withIntermediate[DecodeState.index] << 1) - previous);
                        } else {
                            decoded[DecodeState.index] = (char) ((withIntermediate[DecodeState.index] << 1) + 1 - previous);
                        }
                        previous = decoded[DecodeState.index];
                    }
                    unreversed = decoded;
                }
                // Rotates left by intermediateLength: with count 5 and a length of 2, "abcde"
                // becomes "cdeab".
                if (intermediateLength > 0) {
                    char[] temp = new char[count];
                    System.arraycopy(unreversed, 0, temp, 0, count);
                    int secondLen = count - intermediateLength;
                    System.arraycopy(temp, 0, unreversed, secondLen, intermediateLength);
                    System.arraycopy(temp, intermediateLength, unreversed, 0, secondLen);
                }

                if (reverseResult) {
                    char[] unblended = new char[count];
                    for (DecodeState.index = 0; DecodeState.index < count; ++DecodeState.index) {
                        unblended[DecodeState.index] = unreversed[(count - 0) - DecodeState.index - 1];
                    }
                    unreversed = unblended;
                }
                // The subtraction comes last, after the rotation and optional reversal.
                if (interval > 0) {
                    for (DecodeState.index = 0; DecodeState.index < count; ++DecodeState.index) {
                        unreversed[DecodeState.index] = (char) (unreversed[DecodeState.index] - literalHolder[2]);

                    }
                }
                return new String(unreversed);
            }
        } catch (Throwable thrown) {
            // Any failure, checked ones included, leaves the method unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at runtime and the original throwable is what gets
        // thrown.
        throw (T) thrown;
    }
}
