/*
 * Describes one ad network SDK to the bridge through InfoProvider: it names and returns the SDK's
 * entry class, supplies a connector spec, builds an AdKitAdapter for each request, and derives a
 * version string with a table-based decoder. Each public method also advances the static counters
 * sCounter and sIndex, reducing modulo 128 so they stay in 0..127. In several methods the parity
 * of the new value chooses between two return paths. The decoder keeps its loop state in
 * PairLock's static fields, so it runs under PairLock.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.view.ViewConfiguration;

import com.snap.adkit.dagger.AdKitApplication;

public final class AdKitNetworkInfo implements InfoProvider {
    /**
     * decodeString tests sFlagB before sFlagA, so with both true the mask-byte branch is the one
     * taken.
     */
    private static boolean sFlagA = true ;
    private static boolean sFlagB = true ;
    /**
     * Subtracted from every table char that decodeString looks up.
     */
    private static int sEnabledState = 128 ;
    // Rolling counters that only steer the control-flow obfuscation.
    private static int sCounter = 1 ;
    private static int sIndex = 0;
    /**
     * Lookup table indexed by decodeString; an index outside it throws
     * ArrayIndexOutOfBoundsException, which leaves through rethrow.
     */
    private static char[] sCharTable = {};

    @Override
    public String getName() {
        // Example: with sCounter at 1, sIndex becomes 6; the parity test then uses 1 + 3 = 4,
        // which is even, so the first return runs.
        int next = sCounter + 5;
        sIndex = next % 128;
        String decodeString = "com.snap.adkit.dagger.AdKitApplication";
        next = sCounter + 3;
        sIndex = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 0) {
            return decodeString;
        }
        try {
            ((AdKitNetworkInfo) null).hashCode();
            return decodeString;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public Class getSdkClass() {
        int next = sIndex + 101;
        sCounter = next % 128;
        Class<AdKitApplication> adClass = AdKitApplication.class;
        next = sCounter + 61;
        sIndex = next % 128;
        if ((next % 2 != 0 ? 47 : 6) != 6) {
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
                "connectors/Snap",
                "1.0");
        int next = sIndex + 3;
        sCounter = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 0) {
            try {
                ((AdKitNetworkInfo) null).hashCode();
                return config;
            } catch (Throwable e) {
                throw e;
            }
        }
        return config;
    }

    @Override
    public BaseAdapter createAdapter(AdRequest adRequest) {
        // A new adapter is built on every call, tied to the given request under the network label;
        // nothing is cached here.
        AdKitAdapter adapter = new AdKitAdapter(
                "Snap",
                adRequest);
        int next = sCounter + 85;
        sIndex = next % 128;
        return adapter;
    }

    @Override
    public String getVersion() {
        int next = sIndex + 111;
        sCounter = next % 128;
        // Example offset: getKeyRepeatDelay() returns milliseconds, so any value below 65536
        // shifts right to 0 and the offset is 127. intern() returns the pooled canonical String.
        String version = decodeString(null, 127 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                null, "").intern();
        next = sIndex + 109;
        sCounter = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 0) {
            return version;
        }
        try {
            int length = ((Object[]) null).length;
            return version;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Maps each source value, read in reverse order, through the char table.
    private static String decodeString(String str, int offset, int[] codes, String mask) {
        try {
            byte[] maskBytes = mask != null ? mask.getBytes("") : null;
            char[] chars = str != null ? str.toCharArray() : null;
            String result;
            // PairLock.first and PairLock.second serve as the shared length and loop index, so two
            // decodes must not interleave; holding the lock keeps them consistent.
            synchronized (PairLock.lock) {
                char[] charArray = sCharTable;
                int base = sEnabledState;
                if (sFlagB) {
                    char[] cArr = new char[PairLock.first = maskBytes.length];
                    PairLock.second = 0;
                    while (PairLock.second < PairLock.first) {
                        // Output position i reads the mask byte at first - 1 - i, so the source is
                        // walked back to front; the byte plus offset indexes the table and base is
                        // subtracted. For example, offset 127 and base 128 map a byte b to table[b
                        // + 127] - 128.
                        cArr[PairLock.second] = (char) (charArray[maskBytes[PairLock.first - 1 - PairLock.second] + offset] - base);
                        PairLock.second++;
                    }
                    return new String(cArr);
                }
                if (sFlagA) {
                    char[] cArr2 = new char[PairLock.first = chars.length];
                    PairLock.second = 0;
                    while (PairLock.second < PairLock.first) {
                        // Same reversed walk over the string's chars, but here offset is
                        // subtracted from each char before it indexes the table.
                        cArr2[PairLock.second] = (char) (charArray[chars[PairLock.first - 1 - PairLock.second] - offset] - base);
                        PairLock.second++;
                    }
                    return new String(cArr2);
                }
                char[] cArr3 = new char[PairLock.first = codes.length];
                PairLock.second = 0;
                while (PairLock.second < PairLock.first) {
                    // Used only when both flags are false: the same reversed walk over the int
                    // codes.
                    cArr3[PairLock.second] = (char) (charArray[codes[PairLock.first - 1 - PairLock.second] - offset] - base);
                    PairLock.second++;
                }
                result = new String(cArr3);
            }
            return result;
        } catch (Throwable th) {
            // Any failure inside the decode, checked or not, leaves through rethrow with its
            // original type.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

}
