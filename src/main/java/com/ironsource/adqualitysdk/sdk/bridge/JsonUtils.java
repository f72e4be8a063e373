/*
 * Utilities for copying, merging, truncating and converting org.json objects and arrays into Java
 * lists and maps, plus a builder for a four-field report object. Several steps log JSON failures
 * through Logger and carry on, or return an empty or partial result. Log tags, messages, report
 * keys and the truncation suffix are all built at run time by decryptString from packed int arrays
 * and the shared keyTable. decryptString does its work in static counters on IntMixer and holds
 * IntMixer.lock while it runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {
    /**
     * Eighteen round keys for decryptString: sixteen are used in the rounds and two in the final
     * step. Each call works on a clone, so the reversals it makes never change this array.
     */
    private static int[] keyTable = {217938907, -367647284, -1914339627, -708537958, -1548516071, 1392554165, 2063885480, -97725049, 331130525, -441489, 1667548888, -1650354387, 329722764, -1992871886, -80386297, -434777053, 263504853, -2085259358};

    public static JSONObject copyAndStrip(JSONObject jsonObject) {
        return copyJson(jsonObject, true);
    }

    /**
     * A null input gives a new empty object rather than null.
     */
    public static JSONObject copyJson(JSONObject json, boolean strip) {
        if (json == null) {
            return new JSONObject();
        }
        try {
            // Serialising and re-parsing gives an independent deep copy, so nested objects in the
            // result can be edited without touching the source; a parse failure falls through to
            // an empty object.
            JSONObject copy = new JSONObject(new String(json.toString()));
            if (strip) {
                copy.remove(StringDecoder.STRIPPED_KEY);
            }
            return copy;
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public static JSONObject merge(JSONObject a, JSONObject b) {
        return putAll(a, b, false);
    }

    /**
     * Writes b's entries into a and returns that same instance, so a key in both ends up with b's
     * value. A null b leaves a untouched and skips the strip step.
     */
    public static JSONObject putAll(JSONObject a, JSONObject b, boolean strip) {
        if (b != null) {
            Iterator<String> keys = b.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                try {
                    a.put(key, b.get(key));
                } catch (JSONException e) {
                    // A failure on one key is logged and the loop moves on, so the other keys are
                    // still copied.
                    Logger.errorUnchecked(decryptString(new int[]{-817372805, -1367488435, -217192498, -2064311638, 1604331743, 1050620985}, 9).intern(), decryptString(new int[]{74600353, 1339016697, 1994824628, 152511543, -1975808336, -2147171573, 1496370308, -572065978, 175052021, -1990546917}, 19).intern(), e);
                }
            }
            if (strip) {
                a.remove(StringDecoder.STRIPPED_KEY);
            }
        }
        return a;
    }

    /**
     * Despite the name, the elements are returned as they are through toList, with no conversion
     * to strings.
     */
    private static List<String> toStringList(JSONArray array) {
        if (array == null) {
            return null;
        }
        return toList(array);
    }

    public static <T> List<T> toList(JSONArray array) {
        return mapArray(array, new JsonItemReader<T>() {
            @Override
            public final T readItem(JSONArray array, int i) {
                return (T) array.opt(i);
            }
        });
    }

    public static <T> List<T> mapArray(JSONArray array, JsonItemReader<T> mapper) {
        if (array == null) {
            return null;
        }
        // Items the reader returns as null are dropped, so the list can be shorter than the array
        // and indexes may not line up.
        List<T> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            T item = mapper.readItem(array, i);
            if (item != null) {
                list.add(item);
            }
        }
        return list;
    }

    public static List<String> getStringList(JSONObject json, String key, List<String> defaultVal) {
        // A missing key, or a value that is not an array, returns defaultVal. The json argument
        // itself must be non-null.
        JSONArray array = json.optJSONArray(key);
        if (array == null) {
            return defaultVal;
        }
        return toStringList(array);
    }

    /**
     * Used for nested objects, so exception keys apply only at the top level and a nested key with
     * the same name is still truncated.
     */
    private static void truncateStrings(JSONObject json, int maxLength) {
        truncateStrings(json, maxLength, null);
    }

    public static void truncateStrings(JSONObject json, int maxLength, List<String> exceptions) {
        try {
            JSONArray names = json.names();
            if (names == null) {
                return;
            }
            for (int i = 0; i < names.length(); i++) {
                String key = names.optString(i);
                // Keys listed in exceptions keep their values untouched, along with anything
                // nested under them.
                if (exceptions == null || !exceptions.contains(key)) {
                    truncateValue(json, key, maxLength);
                }
            }
        } catch (JSONException e) {
            Logger.errorUnchecked(decryptString(new int[]{-817372805, -1367488435, -217192498, -2064311638, 1604331743, 1050620985}, 9).intern(), decryptString(new int[]{74600353, 1339016697, -974841205, -901084761, -1615282837, -562791011, -912732905, 2114397692, 1090870344, 1068672189, 115986385, -1692368836}, 21).intern(), e);
        }
    }

    private static void truncateValue(JSONObject json, String key, int maxLength) throws JSONException {
        String value = truncateAny(json.opt(key), maxLength);
        if (value != null) {
            // empty strings are stored as null, which removes the key
            if (value.equals("")) {
                value = null;
            }
            // A null result from truncateAny means the value was a container already edited in
            // place, or was not a string, so nothing is written back.
            json.put(key, value);
        }
    }

    private static void truncateItems(JSONArray array, int maxLength) throws JSONException {
        for (int i = 0; i < array.length(); i++) {
            truncateItem(array, i, maxLength);
        }
    }

    /**
     * Unlike truncateValue, an empty string is written back as it is, so array slots are never
     * removed.
     */
    private static void truncateItem(JSONArray array, int idx, int maxLength) throws JSONException {
        String value = truncateAny(array.opt(idx), maxLength);
        if (value != null) {
            array.put(idx, value);
        }
    }

    /**
     * Returns the possibly shortened string for a String, or null for anything else. Objects and
     * arrays are truncated in place by recursion first.
     */
    private static String truncateAny(Object obj, int maxLength) throws JSONException {
        if (obj instanceof JSONObject) {
            truncateStrings((JSONObject) obj, maxLength);
            return null;
        }
        if (obj instanceof JSONArray) {
            truncateItems((JSONArray) obj, maxLength);
        } else if (obj instanceof String) {
            String value = (String) obj;
            if (value.length() > maxLength) {
                // Keeps the first maxLength characters and then adds a decoded suffix, so the
                // result is longer than maxLength. For example, with maxLength 3, "abcdef" becomes
                // "abc" plus the suffix.
                value = new StringBuilder().append(value.substring(0, maxLength)).append(decryptString(new int[]{-1806744056, -919398417, -614631628, 804645567, -1027405587, -1345597338, 1389404803, -1571909941}, 14).intern()).toString();
            }
            return value;
        }
        return null;
    }

    public static Map<String, String> toStringMap(JSONObject json) {
        return toMap(json, new JsonValueReader<String>() {
            @Override
            public final String readValue(JSONObject json, String key) {
                // Non-string values are turned into strings by optString.
                return json.optString(key, null);
            }
        });
    }

    public static <T> Map<String, T> toMap(JSONObject json, JsonValueReader<T> reader) {
        if (json == null) {
            return null;
        }
        // A HashMap does not keep the JSON key order. The reader runs once per key and its result
        // is stored even when it is null.
        Map<String, T> map = new HashMap<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, reader.readValue(json, key));
        }
        return map;
    }

    public static JSONObject createReport(int x, int y, long time, long elapsedTime) {
        JSONObject report = new JSONObject();
        try {
            // Only a time of 0 or more keeps the real values. A time of -1 or below sets all four
            // fields to -1, so x, y and elapsedTime are discarded too.
            if (time > -1L) {
                report.put(decryptString(new int[]{-652522656, -1108956102}, 1).intern(), x);
                report.put(decryptString(new int[]{2080319436, -497064920}, 1).intern(), y);
                report.put(decryptString(new int[]{1748395137, -147378205}, 1).intern(), time);
                report.put(decryptString(new int[]{822255681, 1924935569}, 1).intern(), elapsedTime);
            } else {
                report.put(decryptString(new int[]{-652522656, -1108956102}, 1).intern(), -1);
                report.put(decryptString(new int[]{2080319436, -497064920}, 1).intern(), -1);
                report.put(decryptString(new int[]{1748395137, -147378205}, 1).intern(), -1);
                report.put(decryptString(new int[]{822255681, 1924935569}, 1).intern(), -1);
            }
        } catch (JSONException e) {
            Logger.errorUnchecked(decryptString(new int[]{-817372805, -1367488435, -217192498, -2064311638, 1604331743, 1050620985}, 9).intern(), decryptString(new int[]{74600353, 1339016697, 150355010, -1882099471, -170773743, -247835435, -832692440, 2033770826, 1524769657, 1765238764, 1745416854, 1095618461, 1090870344, 1068672189, 115986385, -1692368836}, 29).intern(), e);
        }
        return report;
    }

    public static boolean matchesAny(String object, JSONArray regexes) {
        if (object == null || regexes == null) {
            return false;
        }
        for (int i = 0; i < regexes.length(); i++) {
            // String.matches needs the whole string to match the pattern. Patterns are tried in
            // array order, and the first hit returns true.
            if (object.matches(regexes.optString(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The order of the keys array sets the priority. The result is the first listed key present in
     * json, or null if none is present or either argument is null.
     */
    public static String findFirstKey(JSONObject json, JSONArray keys) {
        if (json != null && keys != null) {
            for (int i = 0; i < keys.length(); i++) {
                String key = keys.optString(i);
                if (!json.has(key)) {
                    continue;
                }
                return key;
            }
        }
        return null;
    }

    // Decodes an obfuscated string from its packed int blocks.
    private static String decryptString(int[] blocks, int length) {
        // The loop counters and working values are static fields on IntMixer, so the lock keeps
        // two calls from overwriting each other's state.
        synchronized (IntMixer.lock) {
            char[] in = new char[4];
            // Each pair of ints produces four chars, so blocks must have an even length and length
            // may be at most twice blocks.length. For example, two ints give four chars, and
            // length 1 keeps only the first.
            char[] out = new char[blocks.length << 1];
            int[] keys = keyTable.clone();

            for (IntMixer.counterC = 0; IntMixer.counterC < blocks.length; IntMixer.counterC += 2) {
                in[0] = (char) (blocks[IntMixer.counterC] >> 16);
                in[1] = (char) (blocks[IntMixer.counterC]);
                in[2] = (char) (blocks[IntMixer.counterC + 1] >> 16);
                in[3] = (char) (blocks[IntMixer.counterC + 1]);
                IntMixer.counterB = (in[0] << 16) + in[1];
                IntMixer.counterA = (in[2] << 16) + in[3];

                // The clone is reversed before the rounds and reversed back afterwards, so every
                // block pair sees the same key order.
                IntMixer.reverseArray(keys);
                // Sixteen rounds: each one mixes a key into one half, feeds IntMixer.mix of that
                // half into the other half, then swaps the halves.
                for (int i = 0; i < 16; i++) {
                    IntMixer.counterB ^= keys[i];
                    IntMixer.counterA = IntMixer.mix(IntMixer.counterB) ^ IntMixer.counterA;
                    int swap = IntMixer.counterB;
                    IntMixer.counterB = IntMixer.counterA;
                    IntMixer.counterA = swap;
                }

                // This swap undoes the last round's swap before the two remaining keys are
                // applied.
                int swap = IntMixer.counterB;
                IntMixer.counterB = IntMixer.counterA;
                IntMixer.counterA = swap;
                IntMixer.counterA = swap ^ keys[16];
                IntMixer.counterB ^= keys[17];

                // The unsigned shift splits each 32-bit half into a high char and a low char.
                in[0] = (char) (IntMixer.counterB >>> 16);
                in[1] = (char) (IntMixer.counterB);
                in[2] = (char) (IntMixer.counterA >>> 16);
                in[3] = (char) (IntMixer.counterA);
                IntMixer.reverseArray(keys);
                out[IntMixer.counterC << 1] = in[0];
                out[(IntMixer.counterC << 1) + 1] = in[1];
                out[(IntMixer.counterC << 1) + 2] = in[2];
                out[(IntMixer.counterC << 1) + 3] = in[3];
            }
            String s = new String(out, 0, length);
            return s;
        }
    }

    /**
     * Called by toMap once for each key to produce that key's map value.
     */
    public interface JsonValueReader<T> {
        T readValue(JSONObject json, String key);
    }

    /**
     * Called by mapArray once for each index. Returning null leaves that item out of the list.
     */
    public interface JsonItemReader<T> {
        T readItem(JSONArray array, int i);
    }
}
