/*
 * Assembles the JSON payload that describes the user, app and device by combining stored settings
 * with values from the platform and from static helper classes. buildDeviceInfo is the main path.
 * It starts from a caller-supplied object or a fresh one, always adds the user id, and adds the
 * full device block only when asked. The static cursor and cursorAlt counters are stepped on each
 * call and kept in the 0 to 127 range by modulo 128. The private decoders rebuild strings from key
 * tables and seed values while holding a shared lock, because their working fields are static.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoBuilder {
    /**
     * These two counters are stepped by fixed offsets in the public methods, and every update is
     * taken modulo 128.
     */
    private static int cursorAlt = 1;
    private static int cursor;
    private static short[] shortKeys;
    /**
     * decodeString adds charOffset to the first character seed, lengthOffset to the requested
     * length and indexOffset to every table index.
     */
    private static int charOffset = -433616173;
    private static int lengthOffset = 93;
    private static int indexOffset = 1314634213;
    /**
     * This array is non-null, so decodeString takes the byte-table branch and does not use
     * shortKeys.
     */
    private static byte[] byteKeys = {};
    /**
     * decryptString XORs these three values into every character it produces.
     */
    private static long xorLong = 0L;
    private static int xorInt = 0;
    private static char xorChar = '\u8e5a';
    private Context context;
    private SettingsStore settings;

    public DeviceInfoBuilder(Context context, SettingsStore settings) {
        this.context = context;
        this.settings = settings;
        PackageInfoProvider packageInfoProvider = new PackageInfoProvider(context);
    }

    public JSONObject buildDeviceInfo(JSONObject existingJson, boolean sdkStatus, boolean includeDeviceInfo, boolean everythingDisabled) throws JSONException {
        // For example, cursor 0 gives counter 95, so cursorAlt becomes 95.
        int counter = cursor + 95;
        cursorAlt = counter % 128;
        if (counter % 2 == 0) {
            int i = 91 / 0;
        }
        JSONObject deviceInfoJson;
        // A supplied object is the starting point; with null, a new empty object is created
        // instead.
        if (existingJson != null) {
            deviceInfoJson = existingJson;
        } else {
            deviceInfoJson = new JSONObject();
            cursorAlt = (cursor + 25) % 128;
        }
        deviceInfoJson = JsonUtils.copyAndStrip(deviceInfoJson);
        // The user id is written whether or not device info is requested.
        deviceInfoJson.put("userId", this.settings.getUserId());
        if (includeDeviceInfo) {
            cursor = (cursorAlt + 25) % 128;
            deviceInfoJson.put("cachedText", this.settings.getCachedText());
            deviceInfoJson.put("enabled", this.settings.isEnabled());
            // This is the raw offset in hours, fractional where needed: 19800000 ms / 3600000 =
            // 5.5. Daylight saving is not part of the raw offset.
            deviceInfoJson.put("timezone", (double) Calendar.getInstance().getTimeZone().getRawOffset() / DateUtils.HOUR_IN_MILLIS);
            deviceInfoJson.put("os", "android");
            deviceInfoJson.put("platform", AppInfoUtils.detectPlatform());
            deviceInfoJson.put("device", DeviceDetails.fromContext(this.context));
            deviceInfoJson.put("model", Build.MODEL);
            deviceInfoJson.put("manufacturer", Build.MANUFACTURER);
            deviceInfoJson.put("sdk", "adqualitysdk");
            deviceInfoJson.put("appState", AppLifecycle.getState());
            deviceInfoJson.put("appSession", AppLifecycle.getSessionId(this.context));
            AppInfoUtils.addAppInfo(this.context, deviceInfoJson);
            AppLifecycle.addLifecycleInfo(this.context, deviceInfoJson);
            // everythingDisabled reaches the output only through this call.
            AppLifecycle.addLifecycleInfo(this.context, deviceInfoJson, everythingDisabled);
            AppLifecycle.addTimestamps(deviceInfoJson);
            AppLifecycle.addExtras(deviceInfoJson);
            deviceInfoJson.put("sdkStatus", sdkStatus);
            AppLifecycle.addSessionInfo(this.context, deviceInfoJson);
            AppLifecycle.addNetworkInfo(this.context, deviceInfoJson);
            // This runs after every other field has been added, so it sees the complete object.
            AppLifecycle.finalizeJson(deviceInfoJson);
        }
        // With includeDeviceInfo false, the result is the object from copyAndStrip plus userId.
        return deviceInfoJson;
    }

    public final SettingsStore getSettings() {
        cursorAlt = (cursor + 23) % 128;
        SettingsStore settingsStore = this.settings;
        cursorAlt = (cursor + 37) % 128;
        return settingsStore;
    }

    /**
     * Decodes an obfuscated string from the key tables.
     */
    private static String decodeString(short s, byte b, int i, int i2, int i3) {
        String obj;
        // DecodeBuffer fields are static and shared, so the whole decode runs under its lock.
        synchronized (DecodeBuffer.lock) {
            StringBuilder stringBuilder = new StringBuilder();
            int length = i3 + lengthOffset;
            // A computed length of -1 means the real length is read from the key table at
            // indexOffset + i2.
            boolean lengthFromTable = length == -1;
            if (lengthFromTable) {
                if (byteKeys != null) {
                    length = (byte) (byteKeys[indexOffset + i2] + lengthOffset);
                } else {
                    length = (short) (shortKeys[indexOffset + i2] + lengthOffset);
                }
            }
            // A zero or negative length yields an empty string.
            if (length > 0) {
                // Reading starts at the last key of the run and walks backwards. One extra slot is
                // skipped when the first entry held the length.
                DecodeBuffer.cursor = i2 + length - 2 + indexOffset + (lengthFromTable ? 1 : 0);
                DecodeBuffer.mask = b;
                // The first character comes straight from i. Each later one is the previous
                // character plus (key + s) XOR b, so every character depends on all the ones
                // before it.
                DecodeBuffer.value = (char) (i + charOffset);
                stringBuilder.append(DecodeBuffer.value);
                DecodeBuffer.previous = DecodeBuffer.value;
                DecodeBuffer.index = 1;
                while (DecodeBuffer.index < length) {
                    if (byteKeys != null) {
                        byte key = byteKeys[DecodeBuffer.cursor--];
                        DecodeBuffer.value = (char) (DecodeBuffer.previous + ((byte) (key + s) ^ DecodeBuffer.mask));
                    } else {
                        short key = shortKeys[DecodeBuffer.cursor--];
                        DecodeBuffer.value = (char) (DecodeBuffer.previous + ((short) (key + s) ^ DecodeBuffer.mask));
                    }
                    stringBuilder.append(DecodeBuffer.value);
                    DecodeBuffer.previous = DecodeBuffer.value;
                    DecodeBuffer.index++;
                }
            }
            obj = stringBuilder.toString();
        }
        return obj;
    }

    /**
     * Decrypts an obfuscated string with the given seed values.
     */
    private static String decryptString(char c, int i, String key, String cipherText, String privateValue) {
        char[] privateValueArray = privateValue != null ? privateValue.toCharArray() : null;
        char[] cipherTextCharArray = cipherText != null ? cipherText.toCharArray() : null;
        char[] keyCharArray = key != null ? key.toCharArray() : null;
        String str;
        // CryptoState counters are static, so decryption holds the lock for the whole loop.
        synchronized (CryptoState.lock) {
            // Both arrays need at least four entries, because the loop indexes them modulo 4.
            char[] state = privateValueArray.clone();
            char[] keyState = keyCharArray.clone();
            state[0] = (char) (c ^ state[0]);
            keyState[2] += (char) i;
            int length = cipherTextCharArray.length;
            char[] cArr = new char[length];
            CryptoState.intState = 0;
            while (CryptoState.intState < length) {
                // Step 0 reads state[0] and keyState[2] and writes slot 3. Step 1 reads state[1]
                // and keyState[3] and writes slot 0, so the work rotates through the four slots.
                int keyIndex = (CryptoState.intState + 2) % 4;
                int stateIndex = (CryptoState.intState + 3) % 4;
                // The new state word is the product plus a key word, modulo 65535. The matching
                // quotient becomes the next key word, as in a multiply-with-carry generator.
                CryptoState.charState = (char) ((state[CryptoState.intState % 4] * 32718 + keyState[keyIndex]) % 65535);
                keyState[stateIndex] = (char) ((state[stateIndex] * 32718 + keyState[keyIndex]) / 65535);
                state[stateIndex] = CryptoState.charState;
                int position = CryptoState.intState;
                char cipherChar = cipherTextCharArray[CryptoState.intState];
                // The output character is the fresh state XORed with the input character and the
                // three class-level XOR values; the char cast keeps only the low 16 bits.
                cArr[position] = (char) (int) (state[stateIndex] ^ cipherChar ^ xorLong ^ xorInt ^ xorChar);
                CryptoState.intState++;
            }
            str = new String(cArr);
        }
        return str;
    }
}
