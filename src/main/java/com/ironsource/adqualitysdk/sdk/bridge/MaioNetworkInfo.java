/*
 * Describes an ad network SDK to the bridge: it names and returns the SDK's entry class, supplies
 * a connector spec, builds a MaioAdapter per request, and derives a version string with an XOR
 * decoder keyed by sKey and a seed. Each public method advances sCounter and sIndex modulo 128,
 * and in some of them the parity of the new value selects the return path. The decoder keeps its
 * seed and loop index in SharedState2's static fields, so it runs under SharedState2.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.AndroidCharacter;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import jp.maio.sdk.android.MaioAds;

public final class MaioNetworkInfo implements InfoProvider {
    /**
     * Only the low 16 bits of this key reach the output, because each decoded value is narrowed to
     * char.
     */
    private static long sKey = -4706338788654777734L;
    // Rolling counters that only steer the control-flow obfuscation.
    private static int sCounter = 0 ;
    private static int sIndex = 1 ;

    @Override
    public String getName() {
        int next = sCounter + 73;
        sIndex = next % 128;
        return "jp.maio.sdk.android.MaioAds";
    }

    @Override
    public Class getSdkClass() {
        int next = sCounter + 25;
        sIndex = next % 128;
        Class<MaioAds> adClass = MaioAds.class;
        next = sCounter + 61;
        sIndex = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 1) {
            try {
                int crash = 49 / 0;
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
                "connectors/maio",
                "1.0"
        );
        int next = sCounter + 103;
        sIndex = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 0) {
            return config;
        }
        try {
            ((MaioNetworkInfo) null).hashCode();
            return config;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public BaseAdapter createAdapter(AdRequest adRequest) {
        MaioAdapter adapter =  new MaioAdapter(
                "maio",
                adRequest);
        int next = sCounter + 61;
        sIndex = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 1) {
            return adapter;
        }
        try {
            int crash = 97 / 0;
            return adapter;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public String getVersion() {
        int next = sIndex + 7;
        sCounter = next % 128;
        // Example seed: getScrollBarFadeDuration() returns milliseconds, so any value below 65536
        // shifts right to 0 and the seed is 37537.
        String version = decodeString("", (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 37537)
                .intern();
        next = sIndex + 7;
        sCounter = next % 128;
        return version;
    }

    // XORs each char with its index times the seed and with the key.
    private static String decodeString(String str, int seed) {
        char[] encodedCharArray = str != null ? str.toCharArray() : null;
        String result;
        // Holding the lock keeps sequence and activeCount owned by this decode while it runs.
        synchronized (SharedState2.lock) {
            SharedState2.sequence = seed;
            char[] decrypted = new char[encodedCharArray.length];
            SharedState2.activeCount = 0;
            while (SharedState2.activeCount < encodedCharArray.length) {
                // The index-times-seed product is int arithmetic and may overflow before it is
                // widened to long for the XOR with sKey. At index 0 the product is zero, so the
                // first char is masked by the key alone.
                decrypted[SharedState2.activeCount] = (char) (int) (encodedCharArray[SharedState2.activeCount]
                        ^ SharedState2.activeCount * SharedState2.sequence ^ sKey);
                SharedState2.activeCount++;
            }
            result = new String(decrypted);
        }
        return result;
    }

}
