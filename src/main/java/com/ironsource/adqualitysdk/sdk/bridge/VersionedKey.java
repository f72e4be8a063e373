/*
 * Pairs a string with an integer version and renders them as the text, a separator from xorString,
 * then the version. Instances come only from create, which returns null unless the SdkController
 * singleton reports debug mode, so callers must handle null when it is off. The static counters
 * opCounter and opIndex are shared by all instances and rewritten on each create, getVersion and
 * toString call.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

public final class VersionedKey {
    /**
     * Debug mode is read on each call, so the same key and version may give null or an instance,
     * depending on the controller's state at that moment.
     */
    public static VersionedKey create(String key, int version) {
        int num = opCounter + 29;
        opIndex = num % 128;
        if (num % 2 == 0) {
            if (!SdkController.getInstance().isDebugMode()) {
                return null;
            }
        } else {
            boolean enabled = SdkController.getInstance().isDebugMode();
            int length = ((Object[]) null).length;
            if (!enabled) {
                return null;
            }
        }

        VersionedKey generatedKey = new VersionedKey(key, version);

        int i = opIndex + 65;
        opCounter = i % 128;

        return generatedKey;
    }

    private String text;
    private int version;


    private static long xorKey = -2430783547274281075L;
    private static int opCounter = 1;
    private static int opIndex = 0;

    private VersionedKey(String text, int version) {
        this.text = text;
        this.version = version;
    }

    public final int getVersion() {
        int num = opCounter + 31;
        opIndex = num % 128;
        int v = version;
        int i = opIndex + 111;
        opCounter = i % 128;
        return v;
    }

    @Override
    public final String toString() {

        // The separator is rebuilt and interned on each call; for example, text "a" and version 3
        // give "a", the separator, then "3".
        String result = text + xorString("", 52051 - TextUtils.getCapsMode("", 0, 0)).intern()
                       + version;

        int num = opIndex + 25;
        opCounter = num % 128;

        return result;
    }

    /**
     * Char i becomes chars[i] ^ (i * xorint) ^ xorKey, narrowed to char, so char 0 is XORed only
     * with xorKey. The index and seed live in static SharedState2 fields, hence the lock around
     * the whole loop. A null input throws at chars.length.
     */
    private static String xorString(String s, int xorint) {
        char[] chars = s != null
                ? s.toCharArray()
                : null;

        String result;
        synchronized (com.ironsource.adqualitysdk.sdk.bridge.SharedState2.lock) {
            com.ironsource.adqualitysdk.sdk.bridge.SharedState2.sequence = xorint;

            char[] resultChars = new char[chars.length];
            com.ironsource.adqualitysdk.sdk.bridge.SharedState2.activeCount = 0;
            while (com.ironsource.adqualitysdk.sdk.bridge.SharedState2.activeCount < chars.length) {
                resultChars[com.ironsource.adqualitysdk.sdk.bridge.SharedState2.activeCount] =
                        (char) (chars[com.ironsource.adqualitysdk.sdk.bridge.SharedState2.activeCount]
                                ^
                                (com.ironsource.adqualitysdk.sdk.bridge.SharedState2.activeCount *
                                        com.ironsource.adqualitysdk.sdk.bridge.SharedState2.sequence)
                                ^
                                VersionedKey.xorKey);

                com.ironsource.adqualitysdk.sdk.bridge.SharedState2.activeCount++;
            }
            result = new String(resultChars);
        }
        return result;
    }
}
