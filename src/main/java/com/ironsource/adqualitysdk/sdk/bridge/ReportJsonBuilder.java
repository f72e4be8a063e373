/*
 * Builds a report object for a given source from package install and update times, two optional
 * flags and identifiers supplied by the loader. Timestamps, flags and source are added inside one
 * try block. If a JSONException occurs there, it is logged and the partly filled object is kept.
 * Connector ids and SDK versions are merged afterwards in every case, so they are present even
 * when an earlier put fails.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReportJsonBuilder {
    private static int cursorAlt = 1;
    private static int cursor;
    private static char xorChar;
    private static int xorInt;
    private static long xorLong = -8914502976516490815L;

    public static JSONObject buildReport(String source, AdQualityLoader adQualityLoader, PackageInfoProvider packageInfoProvider, Context context, boolean shouldReturnProtectedObj, SettingsStore settingsStore) {
        JSONObject ret = new JSONObject();
        long firstInstallTime = packageInfoProvider.getFirstInstallTime(context.getPackageName());
        long lastUpdateTime = packageInfoProvider.getLastUpdateTime(context.getPackageName());
        try {
            // Only positive timestamps are written; zero or negative values leave the key out.
            if (firstInstallTime > 0) {
                ret.put("installTs", firstInstallTime);
            }
            if (lastUpdateTime > 0) {
                ret.put("updateTs", lastUpdateTime);
            }
            // Flags are written only when true, so a missing key stands for false.
            if (shouldReturnProtectedObj) {
                cursorAlt = (cursor + 97) % 128;
                ret.put("protected", true);
                cursor = (cursorAlt + 65) % 128;
            }
            if (settingsStore.isLocked()) {
                cursorAlt = (cursor + 9) % 128;
                ret.put("locked", true);
            }
            // source is the last put in the try block, so a failure in an earlier put skips it.
            ret.put("source", source);
        } catch (JSONException e) {
            // The failure is logged through ErrorLogger with a tag and message built by
            // decryptString, not rethrown.
            String tag = decryptString((char) (3853 - Color.alpha(0)), ViewConfiguration.getEdgeSlop() >> 16, "", "", "").intern();
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            ErrorLogger.logException(tag, decryptString((char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1), (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) - 337159341, "", "", "").intern(), e);
        }
        // These merges sit outside the try block, so they run even after a JSON failure.
        JsonUtils.merge(ret, adQualityLoader.getConnectorIds());
        JsonUtils.merge(ret, adQualityLoader.getSdkVersions());
        return ret;
    }

    /**
     * Decrypts an obfuscated string with the given seed values.
     */
    private static String decryptString(char c, int i, String key, String cipherText, String privateValue) {
        char[] privateValueArray = privateValue != null ? privateValue.toCharArray() : null;
        char[] cipherTextCharArray = cipherText != null ? cipherText.toCharArray() : null;
        char[] keyCharArray = key != null ? key.toCharArray() : null;
        String str;
        // Same lock and shared static counters as the decoder in DeviceInfoBuilder.
        synchronized (CryptoState.lock) {
            // The state and key arrays are indexed modulo 4 and need at least four entries.
            char[] state = privateValueArray.clone();
            char[] keyState = keyCharArray.clone();
            state[0] = (char) (c ^ state[0]);
            keyState[2] += (char) i;
            int length = cipherTextCharArray.length;
            char[] cArr = new char[length];
            CryptoState.intState = 0;
            while (CryptoState.intState < length) {
                int keyIndex = (CryptoState.intState + 2) % 4;
                int stateIndex = (CryptoState.intState + 3) % 4;
                // Each step multiplies by 32718 and adds a key word. The remainder modulo 65535
                // becomes the state word, and the quotient becomes the next key word.
                CryptoState.charState = (char) ((state[CryptoState.intState % 4] * 32718 + keyState[keyIndex]) % 65535);
                keyState[stateIndex] = (char) ((state[stateIndex] * 32718 + keyState[keyIndex]) / 65535);
                state[stateIndex] = CryptoState.charState;
                int position = CryptoState.intState;
                char cipherChar = cipherTextCharArray[CryptoState.intState];
                // Here xorLong is a non-zero constant while xorInt and xorChar keep their default
                // of zero; the char cast truncates the long XOR to its low 16 bits.
                cArr[position] = (char) (int) (state[stateIndex] ^ cipherChar ^ xorLong ^ xorInt ^ xorChar);
                CryptoState.intState++;
            }
            str = new String(cArr);
        }
        return str;
    }
}
