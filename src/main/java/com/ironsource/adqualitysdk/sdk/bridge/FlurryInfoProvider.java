/*
 * Describes the Flurry SDK to the bridge: its agent class name and class object, a ConnectorSpec
 * of "connectors/Flurry" and "1.0", a FlurryAdapter per ad request, and a version string decoded
 * from a char table. Each public method also steps the static counters seed and state, kept in
 * 0..127 by a remainder of 128. The order of calls therefore decides which parity each method
 * sees.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.flurry.android.FlurryAgent;

public final class FlurryInfoProvider implements InfoProvider {
    private static int seed = 1;
    private static int state;
    private static char[] encodedChars = {};

    @Override
    public final String getName() {
        // From the initial seed of 1, step 88 sets state to 88, and then nextStep 91 sets seed to
        // 91.
        int step = seed + 87;
        state = step % 128;
        int parity = step % 2;
        String name = "com.flurry.android.FlurryAgent";
        int nextStep = state + 3;
        seed = nextStep % 128;
        int nextParity = nextStep % 2;
        return name;
    }

    @Override
    public final Class getSdkClass() {
        int step = seed + 43;
        state = step % 128;
        int parity = step % 2;
        Class<FlurryAgent> sdkClass = FlurryAgent.class;
        int nextStep = state + 95;
        seed = nextStep % 128;
        int nextParity = nextStep % 2;
        return sdkClass;
    }

    @Override
    public final NetworkConfig.ConnectorSpec getConfig() {
        NetworkConfig.ConnectorSpec config = new NetworkConfig.ConnectorSpec("connectors/Flurry", "1.0");
        int step = seed + 35;
        state = step % 128;
        // Only an odd step leads into the call below, and the catch passes its exception on
        // unchanged. With seed 1 the step is 36, which is even, so config is returned.
        if ((step % 2 == 0 ? 0 : 1) != 0) {
            try {
                // Calling on null always throws a NullPointerException
                ((FlurryInfoProvider) null).superHashCode();
                return config;
            } catch (Throwable e) {
                throw e;
            }
        }
        return config;
    }

    @Override
    public final BaseAdapter createAdapter(AdRequest adRequest) {
        FlurryAdapter request = new FlurryAdapter("Flurry", adRequest);
        int step = seed + 11;
        state = step % 128;
        int parity = step % 2;
        return request;
    }

    @Override
    public final String getVersion() {
        // This method reads state and writes seed, the reverse of getName. An even step picks the
        // decode call with reverse true, and an odd step picks the one with reverse false.
        int step = state + 17;
        seed = step % 128;
        String version = ((step % 2 == 0 ? 8 : 9) != 8 ? decode("", new int[]{}, false)
                : decode("", new int[]{}, true)).intern();
        int nextStep = seed + 33;
        state = nextStep % 128;
        int nextParity = nextStep % 2;
        return version;
    }

    // Decodes a string from the packed char table: offset, length, shift and rotation come from params
    private static String decode(String encoded, int[] params, boolean reverse) {
        try {
            byte[] bits = (byte[]) (encoded != null ? encoded.getBytes("") : encoded);
            String result;
            // DecodeState.index is a static counter that the other provider's decode also uses, so
            // every pass holds DecodeState.lock to stop threads from advancing each other's index.
            synchronized (DecodeState.lock) {
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] source = encodedChars;
                char[] chars = new char[length];
                System.arraycopy(source, offset, chars, 0, length);
                if (bits != null) {
                    char[] decoded = new char[length];
                    DecodeState.index = 0;
                    char previous = '\0';
                    while (DecodeState.index < length) {
                        if (bits[DecodeState.index] == 1) {
                            // Each char becomes twice its table value, plus its flag, minus the
                            // previous result: values 3 and 5 with flags 1 and 0 give 7, then 10 -
                            // 7 = 3.
                            decoded[DecodeState.index] = (char) ((chars[DecodeState.index] << 1) + 1 - previous);
                        } else {
                            decoded[DecodeState.index] = (char) ((chars[DecodeState.index] << 1) - previous);
                        }
                        previous = decoded[DecodeState.index];
                        DecodeState.index++;
                    }
                    chars = decoded;
                }
                // Rotates left, so "abcde" with rotation 2 becomes "cdeab". A rotation above
                // length makes rest negative, and arraycopy then throws.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int rest = length - rotation;
                    System.arraycopy(copy, 0, chars, rest, rotation);
                    System.arraycopy(copy, rotation, chars, 0, rest);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    DecodeState.index = 0;
                    while (DecodeState.index < length) {
                        reversed[DecodeState.index] = chars[length - DecodeState.index - 1];
                        DecodeState.index++;
                    }
                    chars = reversed;
                }
                // Runs after rotation and reversal, and the subtraction wraps within the 16-bit
                // char range.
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
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Throws its argument through an unchecked type parameter, so checked exceptions pass through
     * unwrapped. It never returns; the RuntimeException return type only lets callers write throw
     * rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
