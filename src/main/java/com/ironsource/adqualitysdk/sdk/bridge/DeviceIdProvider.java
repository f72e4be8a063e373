/*
 * Resolves a device identifier and forwards log calls to Logger. getDeviceId reads the secure
 * ANDROID_ID setting through the application context and, only when that setting is null, falls
 * back to an id kept in private shared preferences. On first use it generates a random UUID there,
 * so later fallback calls return the same value. A character-decoding helper works on static
 * scratch state in CharShuffler and holds CharShuffler.lock while it does.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.util.UUID;

public final class DeviceIdProvider {
    private static long xorKey = -1806666289812482646L;

    public static void logDebug(String key, String value) {
        Logger.debugUnchecked(key, value);
    }

    public static void logError(String key, String value) {
        Logger.errorUnchecked(key, value);
    }

    public static String getDeviceId(Context context) {

                String deviceId = Settings.Secure.getString(context.getApplicationContext().getContentResolver(),
                        Settings.Secure.ANDROID_ID);
                // Falls back to a locally stored random id when the secure setting is missing
                if (deviceId == null) {
                    logError("DeviceIdProvider", "no ANDROID_ID, using the stored id");
                    deviceId = loadOrCreateId(context);
                }
                return deviceId;
    }

    private static String loadOrCreateId(Context context) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("adquality_device", Context.MODE_PRIVATE);
            String id = sharedPreferences.getString("device_id", null);
            // An empty stored string is treated like a missing one, so it is replaced with a new
            // UUID as well.
            if (TextUtils.isEmpty(id)) {
                id = UUID.randomUUID().toString();
                // commit writes synchronously, so the new id is saved before it is returned and
                // reused on the next call.
                sharedPreferences.edit().putString("device_id", id).commit();
            }
            return id;
    }

    private static String decryptString(String s, int seed) {
        char[] chars = (s == null) ? null : s.toCharArray();
        synchronized (CharShuffler.lock) {
             chars =CharShuffler.shuffleChars(xorKey, chars, seed);

             // Indexes below 4 are skipped because the first four characters serve as the
             // repeating key for the rest and are left out of the returned string.
             CharShuffler.scratchIndex = 4;
            while (CharShuffler.scratchIndex < chars.length) {
                CharShuffler.shuffleCounter = (CharShuffler.scratchIndex - 4);
                chars[CharShuffler.scratchIndex] = ((char) (chars[CharShuffler.scratchIndex] ^ chars[CharShuffler.scratchIndex % 4] ^ CharShuffler.shuffleCounter * xorKey));
                CharShuffler.scratchIndex++;
            }
            return new String(chars, 4, chars.length - 4);
        }
    }
}
