/*
 * Models an object literal mapping string keys to child nodes. The constructor copies the given
 * map into a new HashMap with interned keys. evaluate resolves every entry and stores the final
 * values in a JSONObject; an entry that JSONObject rejects is logged with describe() and left out.
 * toString prints the entries with decoded punctuation around each key and between entries. equals
 * and hashCode delegate to the map, so insertion order never matters. The private decodeString
 * turns pairs of ints into chars with a 16-round block routine on shared IntMixer state.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ObjectNode extends Node {
    /**
     * A HashMap, so both evaluation order and printed order follow hash order rather than the
     * order the caller inserted entries.
     */
    private Map<String, Node> entries;
    private static int stateA3;
    private static int stateB = 1;
    private static int[] emptyIntArray = {};

    public ObjectNode(Map<String, Node> entries, VersionedKey source) {
        super(source);

        this.entries = new HashMap<String, Node>();

        // Interning does not change String equality, so no two distinct keys merge; the values are
        // the caller's node references, not copies.
        for (String key : entries.keySet()) {
            this.entries.put(StringInterner.intern(key), entries.get(key));
        }
    }

    @Override
    public final EvalResult evaluate(Scope event, ScriptContext context) {
        JSONObject values = new JSONObject();

        for (String key : entries.keySet()) {
            int i = stateA3 + 11;
            stateB = i % 128;
            Node child = entries.get(key);
            // resolve follows chained nodes, so the JSON value is always the final non-node value.
            EvalResult result = child.resolve(event, context);
            try {
                // Android's JSONObject.put throws JSONException for a non-finite double value, and
                // a null value removes the key instead of storing it.
                values.put(key, result.getValue());
            } catch (JSONException e) {
                // On failure the message is a decoded prefix plus this node's describe() label,
                // logged under the context's tag; the loop then continues, so one bad entry does
                // not stop the others.
                String action = decodeString(new int[]{}, 25 + (android.os.Process.myPid() >> 22)).intern();
                action += describe();
                ErrorLogger.logException(context.getTag(), action, e);
            }
        }

        EvalResult touchResult = new EvalResult(values);
        int i = stateA3 + 17;
        stateB = i % 128;
        if (i % 2 == 0) {
            // Deliberate null dereference on this state
            int trap = ((Object[]) null).length;
        }
        return touchResult;
    }

    @Override
    public final String toString() {
        StringBuilder part = new StringBuilder();
        part.append(decodeString(new int[]{}, 1 + (ViewConfiguration.getJumpTapTimeout() >> 16)).intern());

        // True only before the first entry, so the separator is written between entries and never
        // before the first.
        boolean firstPassed = true;

        for (String key : entries.keySet()) {
            int i = stateA3 + 67;
            stateB = i % 128;
            if (i % 2 == 0) {
                // Deliberate null dereference on this state
                int trap = ((Object[]) null).length;
            }
            if (!firstPassed) {
                part.append(decodeString(new int[]{}, 1 - TextUtils.lastIndexOf("", '0', 0)).intern());
            }

            int[] plainBlock = new int[]{-159356723, 1260327506};
            long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            part.append(decodeString(plainBlock, keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1).intern());
            part.append(key);

            plainBlock = new int[]{-1137117553, -1795111331};
            float maxVolume = AudioTrack.getMaxVolume();
            part.append(decodeString(plainBlock, 3 + (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern());
            // Appending a Node calls its toString, so nested arrays, objects and strings print
            // recursively.
            part.append(entries.get(key));
            int i1 = stateA3 + 125;
            stateB = i1 % 128;

            firstPassed = false;
        }

        part.append(decodeString(new int[]{}, -ExpandableListView.getPackedPositionChild(0L)).intern());

        return part.toString();
    }

    @Override
    public final boolean equals(Object o) {
        boolean ran = true;
        if (this == o) {
            return true;
        }
        // Exact class match is required, and ObjectNode is final, so only another ObjectNode can
        // compare equal.
        if (o != null && getClass() == o.getClass()) {
            ObjectNode that = (ObjectNode) o;

            // A null map equals only another null map; the constructor always sets entries, so
            // this case arises only if the field is cleared elsewhere.
            if (entries == null) {
                if (that.entries == null) {
                    int state = stateB + 1;
                    stateA3 = state % 128;
                    if (state % 2 != 0) {
                        ran = false;
                    }
                    state = stateA3 + 105;
                    stateB = state % 128;
                    if (state % 2 == 0) {
                        // Deliberate null dereference on this state
                        ((ObjectNode) null).superHashCode();
                        return ran;
                    }
                    return ran;
                }
                return false;
            }

            int state = stateB + 59;
            stateA3 = state % 128;
            boolean trapped = state % 2 != 0;
            // Map.equals compares key-to-value mappings regardless of iteration order and uses
            // each Node's equals for the values.
            boolean v = entries.equals(that.entries);
            if (trapped) {
                // Deliberate null dereference on this state
                ((ObjectNode) null).superHashCode();
                return v;
            }
            return v;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int stateA2 = stateA3 + 83;
        stateB = stateA2 % 128;
        if (stateA2 % 2 == 0) {
            Map<String, Node> current = entries;
            // Deliberate null dereference on this state
            int trap = ((Object[]) null).length;
            if (current == null) {
                return 0;
            }
        } else if (entries == null) {
            return 0;
        }

        stateA2 = stateA3 + 69;
        stateB = stateA2 % 128;
        if (stateA2 % 2 == 0) {
            int hCode2 = entries.hashCode();
            // Deliberate null dereference on this state
            ((ObjectNode) null).superHashCode();
            return hCode2;
        }
        // Map.hashCode is the sum of the entry hashes, which is consistent with the map-based
        // equals; a null map hashes to 0.
        return entries.hashCode();
    }


    // Block-decrypts pairs of ints into chars and keeps the first decodeKey chars.
    private static String decodeString(int[] blocks, int decodeKey) {
        // Every working value lives in static IntMixer fields, so the lock keeps concurrent
        // decodes apart.
        synchronized (IntMixer.lock) {
            char[] plainBlock = new char[4];
            // Two chars per int: one pair of ints produces four chars.
            char[] bytesDecoded = new char[blocks.length << 1];
            int[] roundKeys = emptyIntArray.clone();

            IntMixer.counterC = 0;
            while (IntMixer.counterC < blocks.length) {
                // Each pair of ints is split into four 16-bit halves and rejoined into a 32-bit
                // left half (counterB) and right half (counterA).
                plainBlock[0] = (char) (blocks[IntMixer.counterC] >> 16);
                plainBlock[1] = (char) blocks[IntMixer.counterC];
                plainBlock[2] = (char) (blocks[IntMixer.counterC + 1] >> 16);
                plainBlock[3] = (char) blocks[IntMixer.counterC + 1];

                IntMixer.counterB = (plainBlock[0] << 16) + plainBlock[1];
                IntMixer.counterA = (plainBlock[2] << 16) + plainBlock[3];

                IntMixer.reverseArray(roundKeys);

                // In each of the 16 rounds, the left half is XORed with that round's key, passed
                // through mix, and XORed into the right half; then the halves swap.
                for (int i = 0; i < 16; i++) {
                    IntMixer.counterA = IntMixer.mix(IntMixer.counterB ^= roundKeys[i]) ^ IntMixer.counterA;
                    int swap = IntMixer.counterB;
                    IntMixer.counterB = IntMixer.counterA;
                    IntMixer.counterA = swap;
                }

                // This swap undoes the swap from the last round before the two final keys, 16 and
                // 17, are XORed in, so the key array needs at least 18 entries.
                int swap = IntMixer.counterB;
                IntMixer.counterB = IntMixer.counterA;
                IntMixer.counterA = swap;
                IntMixer.counterA ^= roundKeys[16];
                IntMixer.counterB ^= roundKeys[17];

                plainBlock[0] = (char) (IntMixer.counterB >>> 16);
                plainBlock[1] = (char) IntMixer.counterB;
                plainBlock[2] = (char) (IntMixer.counterA >>> 16);
                plainBlock[3] = (char) IntMixer.counterA;

                IntMixer.reverseArray(roundKeys);

                bytesDecoded[IntMixer.counterC << 1] = plainBlock[0];
                bytesDecoded[(IntMixer.counterC << 1) + 1] = plainBlock[1];
                bytesDecoded[(IntMixer.counterC << 1) + 2] = plainBlock[2];
                bytesDecoded[(IntMixer.counterC << 1) + 3] = plainBlock[3];

                // The index advances by 2 because each block consumes two ints, so blocks must
                // have an even length.
                IntMixer.counterC += 2;
            }

            // Only the first decodeKey chars are kept: one pair of ints yields 4 chars, and
            // decodeKey 3 returns 3 of them. decodeKey must lie between 0 and 2 × blocks.length.
            return new String(bytesDecoded, 0, decodeKey);
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
