/*
 * Returns a string read from the private "adquality_unity" shared preferences, but only when the
 * UnityPlayer class can be loaded in this process. The platform check and the string are both kept
 * in static fields, so later calls skip that work. The static initializer fills the character
 * table and key that decode XORs together under a shared lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class PrefsReader {
    /**
     * Cached only once non-null; when the platform is not Unity or the preference is absent, it
     * stays null and every call returns null.
     */
    private static String storedValue;
    private static long cipherKey;
    private static char[] encodedChars;
    private static String platformMarker;

    static {
        initCipher();
        storedValue = null;
        platformMarker = null;
    }

    public static String getStoredValue(Context context) {
        if (storedValue == null) {
            // Computed at most once, so the Class.forName probe runs only on the first call.
            if (platformMarker == null) {
                // The marker depends on whether the class can be loaded.
                try {
                    Class.forName("com.unity3d.player.UnityPlayer");
                    platformMarker = "unity";
                } catch (Throwable th2) {
                    platformMarker = "android";
                }
            }
            if (platformMarker.equals("unity")) {
                storedValue = context.getSharedPreferences("adquality_unity", Context.MODE_PRIVATE).getString("stored_value", null);
            }
        }
        return storedValue;
    }

    static void initCipher() {
        encodedChars = new char[]{};
        cipherKey = -548664358077869302L;
    }

    /**
     * Each output char i is encodedChars[offset + i] XOR (i * cipherKey) XOR key, cut to 16 bits;
     * the lock keeps the shared loop index from being advanced by two callers at once.
     */
    private static String decode(char key, int offset, int length) {
        String r;
        synchronized (DecodeState.lock) {
            char[] cArr = new char[length];
            DecodeState.index = 0;
            while (DecodeState.index < length) {
                cArr[DecodeState.index] = (char) (int) (encodedChars[DecodeState.index + offset] ^ DecodeState.index * cipherKey ^ key);
                DecodeState.index++;
            }
            r = new String(cArr);
        }
        return r;
    }

}
