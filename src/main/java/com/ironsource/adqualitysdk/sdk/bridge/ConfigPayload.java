/*
 * Holds three strings read from a JSON object when it is built and returns them through getters.
 * The getters also rewrite the static counters flowState and flowCounter, each as one counter plus
 * a constant modulo 128. These counters are shared by every instance and updated without locking.
 * The private decode routine builds chars from a data string using the static key fields, under a
 * shared CryptoState lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.PointF;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import org.json.JSONObject;

public final class ConfigPayload {

    private static char decodeKeyChar;
    private static int flowCounter = 1;
    private static int flowState;
    private static int decodeKeyInt = -1366631900;
    private static long decodeKeyLong;

    private String label;
    private String url;
    private String kind;

    /**
     * optString gives an empty string for a missing key, so a JSON object without "url" sets url
     * to "". A null object leaves all three fields null. kind is read from the "token" key, not
     * from a key named "kind".
     */
    public ConfigPayload(JSONObject data) {
        if (data != null) {
            label = data.optString("name");
            url = data.optString("url");
            kind = data.optString("token");
        }
    }

    /**
     * Returns label as stored; with flowCounter 1 the step sets flowState to 64 % 128 = 64.
     */
    public final String getLabel() {
        int i = flowCounter + 63;
        flowState = i % 128;
        String a = label;
        if (i % 2 != 0) {
            int quotient = 60 / 0;
        }
        return a;
    }

    public final String getUrl() {
        int i = flowCounter + 1;
        flowState = i % 128;
        String b;
        if (i % 2 == 0) {
            b = url;
        } else {
            b = url;
            int length = ((Object[]) null).length;
        }
        int num = flowState + 117;
        flowCounter = num % 128;
        if (num % 2 != 0) {
            return b;
        }
        int length = ((Object[]) null).length;
        return b;
    }

    public final String getKind() {
        int i = flowState + 121;
        flowCounter = i % 128;
        String b;
        if (i % 2 != 0) {
            b = kind;
        } else {
            b = kind;
            ((ConfigPayload) null).superHashCode();
        }
        int num = flowState + 53;
        flowCounter = num % 128;
        if (num % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return b;
    }

    // Decodes an obfuscated string constant.
    private static String decode(char keyChar, int offset, String seed, String data, String key) {
        char[] keyChars = key != null ? key.toCharArray() : null;
        char[] dataChars = data != null ? data.toCharArray() : null;
        char[] seedChars = seed != null ? seed.toCharArray() : null;
        String result;
        // The loop index and current value live in static CryptoState fields that other classes'
        // decoders also use. The whole loop therefore runs under CryptoState.lock, so threads
        // cannot overwrite each other's index.
        synchronized (CryptoState.lock) {
            // Key and seed are cloned so the callers' arrays stay untouched. Both need at least
            // four chars because every index here runs modulo 4.
            char[] state = keyChars.clone();
            char[] carry = seedChars.clone();
            state[0] = (char) (keyChar ^ state[0]);
            carry[2] += (char) offset;
            int length = dataChars.length;
            char[] output = new char[length];
            CryptoState.intState = 0;
            while (CryptoState.intState < length) {
                int carryIndex = (CryptoState.intState + 2) % 4;
                int stateIndex = (CryptoState.intState + 3) % 4;
                // Step i sets the new value to (state[i % 4] * 32718 + carry[(i + 2) % 4]) %
                // 65535, and sets carry slot (i + 3) % 4 to the quotient for that slot's old
                // state. For example, state 2 and carry 1 give 65437, which is below 65535, so the
                // new value is 65437.
                CryptoState.charState = (char) ((state[CryptoState.intState % 4] * 32718 + carry[carryIndex]) % 65535);
                carry[stateIndex] = (char) ((state[stateIndex] * 32718 + carry[carryIndex]) / 65535);
                state[stateIndex] = CryptoState.charState;
                int position = CryptoState.intState;
                char dataChar = dataChars[CryptoState.intState];
                // Output char i is data char i XORed with the new state slot and the three static
                // key fields, so the output length equals the data length.
                output[position] = (char) (state[stateIndex] ^ dataChar ^ decodeKeyLong ^ decodeKeyInt ^ decodeKeyChar);
                CryptoState.intState++;
            }
            result = new String(output);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
