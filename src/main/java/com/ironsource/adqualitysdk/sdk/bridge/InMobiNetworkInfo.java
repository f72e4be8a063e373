/*
 * Describes another ad network SDK to the bridge: it names its entry class, supplies a connector
 * spec, and builds one of two adapter types depending on whether the SDK exposes a listener
 * interface. That probe, isSdkAvailable, turns any failure to resolve the type into false, and
 * createAdapter then falls back to the plain InMobiAdapter. The version string comes from a
 * decoder that slices a char table and applies bit expansion, rotation, reversal and shift in that
 * fixed order. Calls advance sIndex and sTemp modulo 128, and their parity picks a return path.
 * Decode state is shared through SharedLock under its lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.sdk.InMobiSdk;

public final class InMobiNetworkInfo implements InfoProvider {
    // Rolling counters that only steer the control-flow obfuscation.
    private static int sIndex = 1;
    private static int sTemp = 0;
    /**
     * Source table for decodeString; params[0] and params[1] must describe a slice inside it, or
     * arraycopy throws.
     */
    private static char[] sCharTable = { };

    @Override
    public String getName() {
        // Example: with sIndex at 1, next is 64 and sTemp becomes 64.
        int next = sIndex + 63;
        sTemp = next % 128;
        return "com.inmobi.sdk.InMobiSdk";
    }

    @Override
    public Class getSdkClass() {
        int next = sTemp + 41;
        sIndex = next % 128;
        Class<InMobiSdk> adClass = InMobiSdk.class;
        next = sIndex + 93;
        sTemp = next % 128;
        if ((next % 2 != 0 ? 99 : 87) != 87) {
            try {
                int length = ((Object[]) null).length;
                return adClass;
            } catch (Throwable e) {
                throw e;
            }
        }
        return adClass;
    }

    @Override
    public NetworkConfig.ConnectorSpec getConfig() {
        NetworkConfig.ConnectorSpec config = new NetworkConfig.ConnectorSpec(
                "connectors/InMobi",
                "1.0");
        int next = sTemp + 75;
        sIndex = next % 128;
        if ((next % 2 == 0 ? 26 : 21) != 26) {
            return config;
        }
        try {
            int length = ((Object[]) null).length;
            return config;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public BaseAdapter createAdapter(AdRequest adRequest) {
        int next = sIndex + 31;
        sTemp = next % 128;
        // When the listener interface resolves, the listener-aware nested adapter is returned and
        // the counter update below is skipped.
        if (isSdkAvailable()) {
            return new InMobiAdapter.InMobiListenerAdapter(
                    "InMobi", adRequest);
        }
        InMobiAdapter adapter = new InMobiAdapter(
                "InMobi", adRequest);
        next = sTemp + 119;
        sIndex = next % 128;
        return adapter;
    }

    @Override
    public String getVersion() {
        int next = sIndex + 23;
        sTemp = next % 128;
        String version = ((next % 2 != 0 ? 1 : 0) != 1
                ? decodeString("", new int[]{}, true)
                : decodeString("", new int[]{}, true)).intern();
        next = sTemp + 53;
        sIndex = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 1) {
            try {
                ((InMobiNetworkInfo) null).hashCode();
                return version;
            } catch (Throwable e) {
                throw e;
            }
        }
        return version;
    }

    /**
     * Returns true when the listener type can be resolved and false otherwise; the parity of
     * sIndex + 117 picks which block runs first.
     */
    private static boolean isSdkAvailable() {
        int next = sIndex + 117;
        sTemp = next % 128;
        // Example: with sIndex at 1, next is 118, which is even, so branch is 14 and the first
        // block runs.
        int branch = next % 2 != 0 ? 53 : 14;
        try {
            if (branch != 53) {
                // When ShrinkCheck.isShrunk() reports true, the type is reached through a class
                // literal and the method returns true without the name lookup.
                if (ShrinkCheck.isShrunk()) {
                    // Resolving the listener type fails when the InMobi SDK does not provide it.
                    Class hazzer = InMobiInterstitial.InterstitialAdListener2.class;
                    return true;
                }
            } else {
                boolean enabled = ShrinkCheck.isShrunk();
                int crash = 35 / 0;
                if (enabled) {
                    Class hazzer = InMobiInterstitial.InterstitialAdListener2.class;
                    return true;
                }
            }
            // Otherwise the type is looked up by its binary name; if it is absent, Class.forName
            // throws ClassNotFoundException, which the catch below turns into false.
            Class.forName("com.inmobi.ads.InMobiInterstitial$InterstitialAdListener2");
        } catch (Throwable ignore) {
            return false;
        }
        next = sIndex + 81;
        sTemp = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 0) {
            try {
                int crash = 32 / 0;
                return true;
            } catch (Throwable e) {
                throw e;
            }
        }
        return true;
    }

    private static String decodeString(String mask, int[] params, boolean reverse) {
        try {
            byte[] bytes = mask != null ? mask.getBytes("") : null;
            String resultString;
            synchronized (SharedLock.lock) {
                // params must hold at least four ints: table offset, slice length, per-char shift
                // and left rotation count.
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = sCharTable;
                char[] chars = new char[length];
                // The slice is copied, so the later steps never write into sCharTable.
                System.arraycopy(table, offset, chars, 0, length);
                if (bytes != null) {
                    char[] decoded = new char[length];
                    SharedLock.sharedCount = 0;
                    char previous = '\0';
                    // Each output char is the input char doubled, plus one when its mask byte is
                    // 1, minus the previous output char. For example, chars 5 then 7 with bytes 1,
                    // 0 give 11, then 14 - 11 = 3. The mask must be at least length bytes long.
                    while (SharedLock.sharedCount < length) {
                        if (bytes[SharedLock.sharedCount] == 1) {
                            decoded[SharedLock.sharedCount] = (char) ((chars[SharedLock.sharedCount] << 1) + 1 - previous);
                        } else {
                            decoded[SharedLock.sharedCount] = (char) ((chars[SharedLock.sharedCount] << 1) - previous);
                        }
                        previous = decoded[SharedLock.sharedCount];
                        SharedLock.sharedCount++;
                    }
                    chars = decoded;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int tail = length - rotation;
                    // Rotates left by rotation: for "abcde" with rotation 2, tail is 3, copy[0..2)
                    // moves to the end and copy[2..5) to the front, giving "cdeab"; rotation must
                    // not exceed length.
                    System.arraycopy(copy, 0, chars, tail, rotation);
                    System.arraycopy(copy, rotation, chars, 0, tail);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    SharedLock.sharedCount = 0;
                    // Reversal runs after rotation; doing them in the other order would change the
                    // output.
                    while (SharedLock.sharedCount < length) {
                        reversed[SharedLock.sharedCount] = chars[length - SharedLock.sharedCount - 1];
                        SharedLock.sharedCount++;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    SharedLock.sharedCount = 0;
                    while (SharedLock.sharedCount < length) {
                        // Subtracts the same shift from every char; the char result wraps modulo
                        // 65536 when it goes below zero.
                        chars[SharedLock.sharedCount] = (char) (chars[SharedLock.sharedCount] - params[2]);
                        SharedLock.sharedCount++;
                    }
                }
                resultString = new String(chars);
            }
            return resultString;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
