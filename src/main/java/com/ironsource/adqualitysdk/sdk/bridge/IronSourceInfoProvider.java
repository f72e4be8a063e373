/*
 * Describes the ironSource mediation SDK to the bridge and picks which request wrapper an ad
 * request gets. createAdapter asks isClassPresent whether a class named by a decoded string can be
 * loaded, then returns a ClassMatchRequest or a ClassMissRequest to match. Every public method
 * steps the static counters seed and state modulo 128, and getSdkClass, getConfig and getVersion
 * throw on one parity of that step.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.mediationsdk.IronSource;

public final class IronSourceInfoProvider implements InfoProvider {
    private static int state;
    private static int seed = 1;
    private static char[] encodedChars = {};

    @Override
    public final String getName() {
        // With state at its initial 0, step is 29 and seed becomes 29, while state itself is left
        // unchanged.
        int step = state + 29;
        seed = step % 128;
        return "com.ironsource.mediationsdk.IronSource";
    }

    @Override
    public final Class getSdkClass() {
        int step = state + 85;
        seed = step % 128;
        // An even step gives 55, which differs from 64, so the integer division by zero below runs
        // and its ArithmeticException is rethrown. An odd step returns the class.
        if ((step % 2 == 0 ? 55 : 64) != 64) {
            try {
                int zero = 69 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int nextStep = state + 45;
        seed = nextStep % 128;
        int nextParity = nextStep % 2;
        return IronSource.class;
    }

    @Override
    public final NetworkConfig.ConnectorSpec getConfig() {
        NetworkConfig.ConnectorSpec config = new NetworkConfig.ConnectorSpec("connectors/ironSource", "1.0");
        int step = state + 79;
        seed = step % 128;
        // An odd step returns config at once. An even step reaches the call on a null reference,
        // and its exception is rethrown.
        if ((step % 2 == 0 ? 48 : 18) != 48) {
            return config;
        }
        try {
            // Calling on null always throws a NullPointerException
            ((IronSourceInfoProvider) null).superHashCode();
            return config;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final BaseAdapter createAdapter(AdRequest adRequest) {
        int step = seed + 101;
        state = step % 128;
        int parity = step % 2;
        // Both wrappers are labelled "ironSource". Only a miss goes on to the counter update
        // below, because a match returns early.
        if (isClassPresent()) {
            return new ClassRequests.ClassMatchRequest("ironSource",
                    adRequest);
        }
        ClassRequests.ClassMissRequest request = new ClassRequests.ClassMissRequest("ironSource",
                adRequest);
        int nextStep = state + 3;
        seed = nextStep % 128;
        int nextParity = nextStep % 2;
        return request;
    }

    private static boolean isClassPresent() {
        int step = seed + 7;
        state = step % 128;
        int parity = step % 2;
        boolean present;
        Throwable failure;
        try {
            present = false;
            // When ShrinkCheck.isShrunk() is false, the class is looked up by the decoded name,
            // and any Throwable from decoding or loading makes the result false. When it is true,
            // no lookup happens and the parity below fixes the answer.
            if ((ShrinkCheck.isShrunk() ? 83 : 19) == 19) {
                Class.forName(decode("",
                        new int[]{}, true).intern());
                return true;
            }
        } catch (Throwable caught) {
            failure = caught;
            return false;
        }
        int nextStep = state + 65;
        seed = nextStep % 128;
        int nextParity = nextStep % 2;
        try {
            // An odd nextStep yields true and an even one yields the false held in present. For
            // example, state 0 gives nextStep 65, which is odd, so the method reports true.
            return (nextParity == 0 ? 64 : 54) != 64 ? true : present;
        } catch (Throwable caught) {
            failure = caught;
        }
        return false;
    }

    @Override
    public final String getVersion() {
        int step = seed + 55;
        state = step % 128;
        int parity = step % 2;
        // Decodes without reversal, then interns the result so equal versions share one pooled
        // String.
        String version = decode("", new int[]{}, false).intern();
        int nextStep = state + 55;
        seed = nextStep % 128;
        // An odd nextStep returns the version. An even one reaches the call on a null reference,
        // and its exception is rethrown.
        if ((nextStep % 2 == 0 ? 5 : 23) != 5) {
            return version;
        }
        try {
            ((IronSourceInfoProvider) null).superHashCode();
            return version;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes a string from the packed char table: offset, length, shift and rotation come from params
    private static String decode(String encoded, int[] params, boolean reverse) {
        try {
            // A non-null encoded supplies one flag byte per output char for the running-difference
            // step. A null value skips that step, so the table chars pass straight through.
            byte[] bits = (byte[]) (encoded != null ? encoded.getBytes("") : encoded);
            String result;
            synchronized (DecodeState.lock) {
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] source = encodedChars;
                char[] chars = new char[length];
                // Any offset or length outside the table throws IndexOutOfBoundsException, which
                // the outer catch hands to rethrow.
                System.arraycopy(source, offset, chars, 0, length);
                if (bits != null) {
                    char[] decoded = new char[length];
                    DecodeState.index = 0;
                    char previous = '\0';
                    while (DecodeState.index < length) {
                        if (bits[DecodeState.index] == 1) {
                            decoded[DecodeState.index] = (char) ((chars[DecodeState.index] << 1) + 1 - previous);
                        } else {
                            decoded[DecodeState.index] = (char) ((chars[DecodeState.index] << 1) - previous);
                        }
                        previous = decoded[DecodeState.index];
                        DecodeState.index++;
                    }
                    chars = decoded;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int rest = length - rotation;
                    System.arraycopy(copy, 0, chars, rest, rotation);
                    System.arraycopy(copy, rotation, chars, 0, rest);
                }
                // Reversal follows rotation, so swapping the two steps would change the output for
                // any nonzero rotation.
                if (reverse) {
                    char[] reversed = new char[length];
                    DecodeState.index = 0;
                    while (DecodeState.index < length) {
                        reversed[DecodeState.index] = chars[length - DecodeState.index - 1];
                        DecodeState.index++;
                    }
                    chars = reversed;
                }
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

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Returns Object's identity hash, and here it is only invoked through null references.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
