/*
 * Holds one listener entry read from a JSON object: a type, a name, a raw params object and a list
 * of activity names. The constructor reads every field once, and the getters only return what it
 * stored. Both strings go through StringInterner, so equal values share one instance across units.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class AdUnit {
    private static int[] keyTable = {};

    private String type;
    private JSONObject extras;
    private List<String> activities;
    private String title;

    /**
     * The json argument must be non-null, or the first optString call throws. A missing "type" or
     * "name" becomes an empty string, because optString defaults to one. A missing or non-object
     * "params" leaves extras null.
     */
    public AdUnit(JSONObject json) {
        type = StringInterner.intern(json.optString("type"));
        extras = json.optJSONObject("params");
        // Activity names are read through JsonUtils.getStringList, with a new empty ArrayList
        // passed as the third argument.
        activities = JsonUtils.getStringList(json,
                "activities",
                new ArrayList<String>()
        );
        title = StringInterner.intern(json.optString("name"));
    }

    public final String getType() {
        return type;
    }

    /**
     * This can return null when "params" was absent or was not a JSON object, so callers must
     * check before reading keys from it.
     */
    public final JSONObject getExtras() {
        return extras;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it are seen by every later reader
     * of this unit.
     */
    public final List<String> getActivities() {
        return activities;
    }

    public final String getTitle() {
        return title;
    }

    // Decodes an obfuscated string with a 16-round Feistel cipher over the key table.
    private static String decodeString(int[] data, int length) {
        String result;
        synchronized (IntMixer.lock) {
            char[] block = new char[4];
            char[] output = new char[(data.length << 1)];
            int[] keys = (int[]) keyTable.clone();
            IntMixer.counterC = 0;
            while (IntMixer.counterC < data.length) {
                block[0] = (char) (data[IntMixer.counterC] >> 16);
                block[1] = (char) data[IntMixer.counterC];
                block[2] = (char) (data[IntMixer.counterC + 1] >> 16);
                block[3] = (char) data[IntMixer.counterC + 1];
                IntMixer.counterB = (block[0] << 16) + block[1];
                IntMixer.counterA = (block[2] << 16) + block[3];
                IntMixer.reverseArray(keys);
                for (int round = 0; round < 16; round++) {
                    IntMixer.counterA = IntMixer.mix(IntMixer.counterB ^= keys[round]) ^ IntMixer.counterA;
                    int temp = IntMixer.counterB;
                    IntMixer.counterB = IntMixer.counterA;
                    IntMixer.counterA = temp;
                }
                int swap = IntMixer.counterB;
                IntMixer.counterB = IntMixer.counterA;
                IntMixer.counterA = swap;
                IntMixer.counterA = IntMixer.counterA ^ keys[16];
                IntMixer.counterB = keys[17] ^ IntMixer.counterB;
                int left = IntMixer.counterB;
                int right = IntMixer.counterA;
                block[0] = (char) (IntMixer.counterB >>> 16);
                block[1] = (char) IntMixer.counterB;
                block[2] = (char) (IntMixer.counterA >>> 16);
                block[3] = (char) IntMixer.counterA;
                IntMixer.reverseArray(keys);
                output[IntMixer.counterC << 1] = block[0];
                output[(IntMixer.counterC << 1) + 1] = block[1];
                output[(IntMixer.counterC << 1) + 2] = block[2];
                output[(IntMixer.counterC << 1) + 3] = block[3];
                IntMixer.counterC += 2;
            }
            result = new String(output, 0, length);
        }
        return result;
    }

}
