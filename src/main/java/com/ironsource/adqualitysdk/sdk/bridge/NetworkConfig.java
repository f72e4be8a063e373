/*
 * Turns one network's configuration object into source and parent names, a library flag, key
 * strings, listener units, named event handlers and named actions. For each collection the
 * constructor calls JsonUtils with an anonymous per-element reader, then replaces a null result
 * with an empty ArrayList or HashMap. So each of the four collection getters returns a non-null
 * collection. The provider argument is not stored; it is passed into every Action built from the
 * "functions" object. A nested ConnectorSpec pairs a path with a version.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class NetworkConfig {
    private static boolean useBytes = true;
    private static boolean useCharsFlag = true;
    private static int xorKey = 257;
    private static char[] charTable = {};

    private String source;
    private String parent;
    private boolean library;
    private List<String> keys;
    private List<AdUnit> units;
    private Map<String, EventHandler> handlers;
    private Map<String, Action> providers;

    /**
     * The source name comes from the caller, not from json. A missing "parent" becomes an empty
     * string through optString.
     */
    public NetworkConfig(final String provider, final String source, final JSONObject json) {
        this.source = StringInterner.intern(source);
        parent = StringInterner.intern(
                json.optString("parent"));
        // set for a library module, one that others name as their parent: it runs no script context of its own
        library = json.optBoolean("library");
        // Every element of the "keys" array is read with optString and interned, so equal key
        // strings across configs share one instance.
        keys = nonNullList(JsonUtils.mapArray(
                json.optJSONArray("keys"),
                new JsonUtils.JsonItemReader() {
                    @Override
                    public Object readItem(JSONArray jsonArray, int index) {
                        return StringInterner.intern(jsonArray.optString(index));
                    }
                }
        ));
        // Units are read from the "listeners" array, and each element becomes an AdUnit.
        units = nonNullList(JsonUtils.mapArray(
                json.optJSONArray("listeners"),
                new JsonUtils.JsonItemReader() {
                    @Override
                    public Object readItem(JSONArray jsonArray, int index) {
                        return new AdUnit(jsonArray.optJSONObject(index));
                    }
                }
        ));
        // Each key of the "handlers" object maps to an EventHandler built from that key's object,
        // so the map keeps the JSON key names.
        handlers = nonNullMap(JsonUtils.toMap(
                json.optJSONObject("handlers"),
                new JsonUtils.JsonValueReader() {
                    @Override
                    public Object readValue(JSONObject jsonObject, String key) {
                        return new EventHandler(jsonObject.optJSONObject(key));
                    }
                }
        ));
        // Each key of "functions" maps to an Action. The same key is also passed into the Action,
        // together with the provider and the key's object.
        providers = nonNullMap(JsonUtils.toMap(
                json.optJSONObject("functions"),
                new JsonUtils.JsonValueReader() {
                    @Override
                    public Object readValue(JSONObject jsonObject, String key) {
                        return new Action(provider, key, jsonObject.optJSONObject(key));
                    }
                }
        ));
    }

    /**
     * Returns the given list when present, or a new empty ArrayList when JsonUtils yields null, so
     * the constructor never stores a null list.
     */
    private static <T> List<T> nonNullList(List<T> list) {
        if (list == null) {
            return new ArrayList<>();
        }
        return list;
    }

    /**
     * Works like nonNullList for maps: a null result becomes a new empty HashMap.
     */
    private static <K, V> Map<K, V> nonNullMap(Map<K, V> map) {
        if (map == null) {
            return new HashMap<>();
        }
        return map;
    }

    public final String getSource() {
        return source;
    }

    public final String getParent() {
        return parent;
    }

    public final boolean isLibrary() {
        return library;
    }

    /**
     * All collection getters return the live fields, so a caller that changes one also changes
     * this config.
     */
    public final List<String> getKeys() {
        return keys;
    }

    public final Map<String, Action> getProviders() {
        return providers;
    }

    public final List<AdUnit> getUnits() {
        return units;
    }

    public final Map<String, EventHandler> getHandlers() {
        return handlers;
    }

    // Decodes an obfuscated string by reverse lookup in the character table.
    private static String decode(String text, int offset, int[] codes, String data) {
        try {
            byte[] bytes = data != null ? data.getBytes("") : null;
            char[] textChars = text != null ? text.toCharArray() : null;
            String result;
            synchronized (PairLock.lock) {
                char[] chars;
                if (useBytes) {
                    chars = new char[PairLock.first = bytes.length];
                    PairLock.second = 0;
                    while (PairLock.second < PairLock.first) {
                        chars[PairLock.second] = (char) (charTable[(offset + bytes[(PairLock.first - 1) - PairLock.second])] - xorKey);
                        PairLock.second++;
                    }
                } else if (useCharsFlag) {
                    chars = new char[PairLock.first = textChars.length];
                    PairLock.second = 0;
                    while (PairLock.second < PairLock.first) {
                        chars[PairLock.second] = (char) (charTable[(textChars[(PairLock.first - 1) - PairLock.second] - offset)] - xorKey);
                        PairLock.second++;
                    }
                } else {
                    chars = new char[PairLock.first = codes.length];
                    PairLock.second = 0;
                    while (PairLock.second < PairLock.first) {
                        chars[PairLock.second] = (char) (charTable[(codes[(PairLock.first - 1) - PairLock.second] - offset)] - xorKey);
                        PairLock.second++;
                    }
                }
                result = String.valueOf(chars);
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // A network's connector spec: where the connector is on the server, and its version.
    public static final class ConnectorSpec {
        private final String path;
        private final String version;

        /**
         * Both strings are stored as given, with no checks, and null is accepted.
         */
        public ConnectorSpec(String path, String version) {
            this.path = path;
            this.version = version;
        }

        public final String getPath() {
            return path;
        }

        public final String getVersion() {
            return version;
        }
    }
}
