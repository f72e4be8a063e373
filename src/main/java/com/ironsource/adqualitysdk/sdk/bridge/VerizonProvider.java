/*
 * Implements InfoProvider for the Verizon ads SDK. It supplies the class name, the VASAds class, a
 * VerizonAdapter per request, a connector spec, and a version string from decodeText. Each method
 * updates the static counters rotation and cursor modulo 128, and in several methods their parity
 * selects which path runs. decodeText picks its input by the static flags useBytes and useChars
 * and maps each element through charTable.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.verizon.ads.VASAds;

public final class VerizonProvider implements InfoProvider {

    @Override
    public final String getName() {
        // This method returns on every path: with rotation 1, cursor becomes 124 and rotation
        // becomes 3.
        int next = rotation + 123;
        cursor = next % 128;
        String name = "com.verizon.ads.VASAds";
        int after = cursor + 7;
        rotation = after % 128;
        return name;
    }

    @Override
    public final Class getSdkClass() {
        // From the initial cursor 0, next is 47, which is odd, so the first check is skipped;
        // rotation becomes 47, after is 118, which is even, and the class is returned.
        int next = cursor + 47;
        rotation = next % 128;
        Class<VASAds> sdkClass = VASAds.class;
        if (next % 2 == 0) {
            // this path always throws a NullPointerException
            int length = ((Object[]) null).length;
        }
        int after = rotation + 71;
        cursor = after % 128;
        if (after % 2 == 0) {
            return sdkClass;
        }
        // this path always throws a NullPointerException
        int length = ((Object[]) null).length;
        return sdkClass;
    }

    @Override
    public final BaseAdapter createAdapter(AdRequest request) {
        // A new adapter per call, labelled "Verizon" and holding the caller's request.
        VerizonAdapter adapter = new VerizonAdapter("Verizon", request);
        int next = rotation + 71;
        cursor = next % 128;
        if (next % 2 == 0) {
            return adapter;
        }
        // this path always throws an ArithmeticException
        int zero = 95 / 0;
        return adapter;
    }

    @Override
    public final NetworkConfig.ConnectorSpec getConfig() {
        // The even check on next is met whenever rotation is odd, e.g. 1 + 17 = 18.
        NetworkConfig.ConnectorSpec config = new NetworkConfig.ConnectorSpec("connectors/Verizon", "1.0");
        int next = rotation + 17;
        cursor = next % 128;
        if (next % 2 != 0) {
            // this path always throws an ArithmeticException
            int zero = 25 / 0;
            return config;
        }
        return config;
    }

    @Override
    public final String getVersion() {
        // text and indices are passed as null, so decodeText has to take its useBytes branch,
        // which reads only key. Java uses just the low five bits of an int shift count in 38 << ….
        int next = rotation + 15;
        cursor = next % 128;
        return decodeText(null, next % 2 == 0 ? 127 - (ViewConfiguration.getLongPressTimeout() >> 16)
                : 38 << (ViewConfiguration.getLongPressTimeout() >>> 5), null, "").intern();
    }

    /**
     * Subtracted from every table entry that decodeText looks up.
     */
    private static int keyOffset = 145;
    private static char[] charTable = {};

    /**
     * useBytes is tested first, so while it is true the value of useChars has no effect.
     */
    private static boolean useChars = true;
    private static boolean useBytes = true;
    private static int rotation = 1;
    private static int cursor;

    /**
     * Each output char is the table entry at an input element offset by shift, minus keyOffset.
     * Input is read from last to first, so the result comes out reversed. The byte branch adds
     * shift, while the char and index branches subtract it; e.g. byte 10 with shift 5 reads
     * table[15].
     */
    private static String decodeText(String text, int shift, final int[] indices, final String key) {
        try {
            byte[] bytes = key != null ? key.getBytes("") : null;
            char[] chars = text != null ? text.toCharArray() : null;

            // PairLock.first and PairLock.second are shared statics used as length and index, so
            // all three loops run under PairLock.lock.
            synchronized (PairLock.lock) {
                char[] table = charTable;
                int keyOffset = VerizonProvider.keyOffset;
                char[] buffer;

                if (useBytes) {
                    buffer = new char[PairLock.first = bytes.length];
                    PairLock.second = 0;
                    while (PairLock.second < buffer.length) {
                        // Java bytes above 127 are negative, so the index here can fall below
                        // shift.
                        buffer[PairLock.second] = (char)(table[(bytes[(PairLock.first - 1) - PairLock.second] + shift)] - keyOffset);
                        PairLock.second++;
                    }
                    return new String(buffer);
                } else if (useChars) {
                    buffer = new char[PairLock.first = chars.length];
                    PairLock.second = 0;
                    while (PairLock.second < buffer.length) {
                        buffer[PairLock.second] = (char)(table[(chars[(PairLock.first - 1) - PairLock.second] - shift)] - keyOffset);
                        PairLock.second++;
                    }
                    return new String(buffer);
                } else {
                    buffer = new char[PairLock.first = indices.length];
                    PairLock.second = 0;
                    while (PairLock.second < buffer.length) {
                        buffer[PairLock.second] = (char)(table[(indices[(PairLock.first - 1) - PairLock.second] - shift)] - keyOffset);
                        PairLock.second++;
                    }
                    return new String(buffer);
                }
            }
        } catch (Throwable throwable) {
            // Checked exceptions from getBytes are rethrown unchanged without being declared.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Never returns; the RuntimeException type only lets the caller write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
