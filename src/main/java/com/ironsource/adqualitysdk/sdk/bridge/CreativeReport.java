/*
 * Collects the URLs and type codes that describe one ad creative and turns them into a JSONObject
 * on request. A script engine drives it through invoke, which maps a method-name string either to
 * one of the private add or set helpers or to the JSON builder. Single-value helpers go through
 * addUnique and list helpers through addAllUnique, so each list keeps insertion order and holds no
 * empty strings and no duplicates. Nothing is ever removed, so each toJSONObject call serializes
 * everything this instance has gathered so far. Static helpers decode string constants, each
 * holding a shared lock while it uses another class's static working fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CreativeReport extends ArgumentReader implements Invocable {
    /**
     * Key words for decryptString, assigned by initCipherKeys during class initialization;
     * decryptString works on a clone, so its in-place reversals leave this array unchanged.
     */
    private static int[] cipherKeys;
    /**
     * Static counter shared by every instance; helpers rewrite it and flowState as (other +
     * constant) % 128, so both stay in 0..127, and some branches in invoke and the helpers follow
     * the parity of these sums.
     */
    private static int flowIndex = 1;
    /**
     * Mixed into every character by decodeXor; only its low 16 bits survive the cast to char.
     */
    private static long xorKey;
    /**
     * Tag handed to Logger when buildJson cannot write a field.
     */
    private static String logTag;
    private static int flowState;
    /**
     * Filled by setFirstCode and written as FIRST_CODE; while it is null the key is left out of
     * the JSON.
     */
    private CodeType firstCode;
    /**
     * Filled by setSecondCode, which invoke reaches for setEndCardCreativeType, and written as
     * SECOND_CODE only when non-null.
     */
    private CodeType secondCode;
    /**
     * invoke pairs each list with one single-value name and one list name: addSourceUrl and
     * addSourceUrlList feed firstValues, the Dest names feed secondValues, Final third, Image
     * fourth, EndCardImage fifth, Icon sixth and Video seventh.
     */
    private List<String> firstValues = new ArrayList<>();
    /**
     * secondValues and thirdValues are the only lists whose first element buildJson also writes as
     * a separate string field.
     */
    private List<String> secondValues = new ArrayList<>();
    private List<String> thirdValues = new ArrayList<>();
    private List<String> fourthValues = new ArrayList<>();
    private List<String> fifthValues = new ArrayList<>();
    private List<String> sixthValues = new ArrayList<>();
    private List<String> seventhValues = new ArrayList<>();

    static {
        // Runs before anything else in the class so that the key material decryptString and
        // decodeXor read is in place.
        initCipherKeys();
        logTag = "CreativeReport";
        // Seeds flowState from flowIndex's initial 1: (1 + 27) % 128 = 28.
        int step = flowIndex + 27;
        flowState = step % 128;
        int parity = step % 2;
    }

    /**
     * Reached from invoke for addSourceUrl; the value lands in firstValues only if it is non-empty
     * and not already present.
     */
    private void addFirstValue(String value) {
        int step = flowState + 59;
        flowIndex = step % 128;
        if (step % 2 != 0) {
            addUnique(value, firstValues);
        } else {
            addUnique(value, firstValues);
            try {
                int unused = 65 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int nextStep = flowState + 115;
        flowIndex = nextStep % 128;
        int parity = nextStep % 2;
    }

    /**
     * Reached for addSourceUrlList, the name that keeps invoke's initial action 1; a null list is
     * ignored and each element is filtered as in addUnique.
     */
    private void addFirstValues(List<String> values) {
        int step = flowIndex + 13;
        flowState = step % 128;
        int parity = step % 2;
        addAllUnique(values, firstValues);
        int nextStep = flowIndex + 99;
        flowState = nextStep % 128;
        if (nextStep % 2 != 0) {
            try {
                ((CreativeReport) null).superHashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Reached for addDestUrl; the first destination ever stored also becomes SECOND_VALUE in
     * buildJson.
     */
    private void addSecondValue(String value) {
        int step = flowState + 31;
        flowIndex = step % 128;
        int parity = step % 2;
        addUnique(value, secondValues);
        int nextStep = flowIndex + 89;
        flowState = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * Reached for addDestUrlList; elements only append, so an earlier first entry keeps its place
     * as the single SECOND_VALUE field.
     */
    private void addSecondValues(List<String> values) {
        int step = flowIndex + 77;
        flowState = step % 128;
        int parity = step % 2;
        addAllUnique(values, secondValues);
        int nextStep = flowState + 111;
        flowIndex = nextStep % 128;
        if (nextStep % 2 != 0) {
            return;
        }
        try {
            int unused = 21 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Reached for addFinalUrl; the first stored value also becomes THIRD_VALUE in buildJson.
     */
    private void addThirdValue(String value) {
        int step = flowIndex + 113;
        flowState = step % 128;
        if (step % 2 == 0) {
            addUnique(value, thirdValues);
        } else {
            addUnique(value, thirdValues);
            try {
                int unused = 61 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int nextStep = flowState + 97;
        flowIndex = nextStep % 128;
        if (nextStep % 2 != 0) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Reached for addFinalUrlList; new entries append after any already in thirdValues, without
     * repeats.
     */
    private void addThirdValues(List<String> values) {
        int step = flowState + 125;
        flowIndex = step % 128;
        if (step % 2 != 0) {
            addAllUnique(values, thirdValues);
        } else {
            addAllUnique(values, thirdValues);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Reached for addImageUrl; fourthValues is written only as an array.
     */
    private void addFourthValue(String value) {
        int step = flowIndex + 57;
        flowState = step % 128;
        if (step % 2 == 0) {
            addUnique(value, fourthValues);
        } else {
            addUnique(value, fourthValues);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Reached for addImageUrlList; entries already in fourthValues are skipped.
     */
    private void addFourthValues(List<String> values) {
        int step = flowState + 19;
        flowIndex = step % 128;
        if (step % 2 != 0) {
            addAllUnique(values, fourthValues);
        } else {
            addAllUnique(values, fourthValues);
            try {
                int unused = 0 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int nextStep = flowIndex + 79;
        flowState = nextStep % 128;
        int parity = nextStep % 2;
    }

    /**
     * Reached for addEndCardImageUrl; fifthValues is written only as an array.
     */
    private void addFifthValue(String value) {
        int step = flowState + 31;
        flowIndex = step % 128;
        int parity = step % 2;
        addUnique(value, fifthValues);
        int nextStep = flowState + 103;
        flowIndex = nextStep % 128;
        if (nextStep % 2 != 0) {
            return;
        }
        try {
            int unused = 7 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Reached for addEndCardImageUrlList; entries already in fifthValues are skipped.
     */
    private void addFifthValues(List<String> values) {
        int step = flowState + 21;
        flowIndex = step % 128;
        int parity = step % 2;
        addAllUnique(values, fifthValues);
        int nextStep = flowIndex + 109;
        flowState = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * Reached for addIconUrl; sixthValues is written only as an array.
     */
    private void addSixthValue(String value) {
        int step = flowIndex + 23;
        flowState = step % 128;
        int parity = step % 2;
        addUnique(value, sixthValues);
        int nextStep = flowIndex + 69;
        flowState = nextStep % 128;
        if (nextStep % 2 != 0) {
            try {
                ((CreativeReport) null).superHashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Reached for addIconUrlList, whose case in invoke turns a name match into action 11.
     */
    private void addSixthValues(List<String> values) {
        int step = flowState + 65;
        flowIndex = step % 128;
        if (step % 2 == 0) {
            addAllUnique(values, sixthValues);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            addAllUnique(values, sixthValues);
        }
        int nextStep = flowState + 11;
        flowIndex = nextStep % 128;
        int parity = nextStep % 2;
    }

    /**
     * Reached for addVideoUrl; seventhValues is written only as an array.
     */
    private void addSeventhValue(String value) {
        int step = flowState + 41;
        flowIndex = step % 128;
        if (step % 2 != 0) {
            addUnique(value, seventhValues);
        } else {
            addUnique(value, seventhValues);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int nextStep = flowIndex + 101;
        flowState = nextStep % 128;
        int parity = nextStep % 2;
    }

    /**
     * Reached for addVideoUrlList; entries already in seventhValues are skipped.
     */
    private void addSeventhValues(List<String> values) {
        int step = flowState + 91;
        flowIndex = step % 128;
        if (step % 2 != 0) {
            addAllUnique(values, seventhValues);
        } else {
            addAllUnique(values, seventhValues);
            try {
                ((CreativeReport) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * A null code leaves any earlier firstCode in place; a non-null one replaces it, so the last
     * accepted type is the one serialized.
     */
    private void setFirstCode(CodeType code) {
        int step = flowIndex + 21;
        flowState = step % 128;
        if (step % 2 != 0) {
            int check;
            try {
                ((CreativeReport) null).superHashCode();
                check = code != null ? 27 : 21;
            } catch (Throwable e) {
                throw e;
            }
            if (check != 27) {
                return;
            }
        } else if (code == null) {
            return;
        }
        firstCode = code;
        int nextStep = flowState + 63;
        flowIndex = nextStep % 128;
        int parity = nextStep % 2;
    }

    /**
     * Same rule as setFirstCode: null is ignored and the last non-null code wins.
     */
    private void setSecondCode(CodeType code) {
        if (code != null) {
            int step = flowIndex + 101;
            flowState = step % 128;
            int parity = step % 2;
            secondCode = code;
            int nextStep = flowState + 5;
            flowIndex = nextStep % 128;
            int nextParity = nextStep % 2;
        }
    }

    // Adds a non-empty value to the list unless it is already present.
    private static void addUnique(String value, List<String> list) {
        // TextUtils.isEmpty is true for both null and "", so neither is stored; a null list is
        // skipped instead of throwing.
        if (list != null && !TextUtils.isEmpty(value)) {
            int step = flowState + 67;
            flowIndex = step % 128;
            int parity = step % 2;
            // contains is a linear scan that keeps first-insertion order: adding "a", "b", "a"
            // leaves [a, b].
            if (!list.contains(value)) {
                int nextStep = flowState + 57;
                flowIndex = nextStep % 128;
                int nextParity = nextStep % 2;
                list.add(value);
            }
        }
    }

    /**
     * Feeds each element of values through addUnique, so empties and repeats inside the input, as
     * well as ones already in target, are dropped; a null input returns with target unchanged.
     */
    private static void addAllUnique(List<String> values, List<String> target) {
        int step = flowIndex + 83;
        flowState = step % 128;
        if (step % 2 != 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
            if (values == null) {
                int nextStep = flowState + 103;
                flowIndex = nextStep % 128;
                int parity = nextStep % 2;
                return;
            }
        } else if (values == null) {
            int nextStep = flowState + 103;
            flowIndex = nextStep % 128;
            int parity = nextStep % 2;
            return;
        }
        // Surviving elements are appended in the order values yields them.
        Iterator<String> iterator = values.iterator();
        while (iterator.hasNext()) {
            int loopStep = flowState + 57;
            flowIndex = loopStep % 128;
            int parity = loopStep % 2;
            addUnique(iterator.next(), target);
        }
        int endStep = flowState + 103;
        flowIndex = endStep % 128;
        int parity = endStep % 2;
    }

    /**
     * Builds a fresh object from current state on every call; unset codes and empty lists produce
     * no key at all, so an instance with nothing added yields {}.
     */
    private JSONObject buildJson() {
        JSONObject object = new JSONObject();
        try {
            if (firstCode != null) {
                int step = flowState + 107;
                flowIndex = step % 128;
                if (step % 2 != 0) {
                    object.put(JsonKeys.FIRST_CODE, firstCode.getValue());
                } else {
                    object.put(JsonKeys.FIRST_CODE, firstCode.getValue());
                    int length = ((Object[]) null).length;
                }
            }
            if (secondCode != null) {
                int step = flowState + 91;
                flowIndex = step % 128;
                int parity = step % 2;
                object.put(JsonKeys.SECOND_CODE, secondCode.getValue());
            }
            // firstValues and the fourth to seventh lists appear only in array form, and only when
            // non-empty.
            if (firstValues.size() > 0) {
                object.put(JsonKeys.FIRST_VALUES, new JSONArray(firstValues));
            }
            // The array form here appears only with two or more entries: for [x] only SECOND_VALUE
            // x is written, for [x, y] both SECOND_VALUE x and SECOND_VALUES [x, y].
            if (secondValues.size() > 0) {
                object.put(JsonKeys.SECOND_VALUE, secondValues.get(0));
                if (secondValues.size() > 1) {
                    object.put(JsonKeys.SECOND_VALUES, new JSONArray(secondValues));
                }
            }
            // Same single-plus-array rule as secondValues, under the THIRD keys.
            if (thirdValues.size() > 0) {
                object.put(JsonKeys.THIRD_VALUE, thirdValues.get(0));
                if (thirdValues.size() > 1) {
                    object.put(JsonKeys.THIRD_VALUES, new JSONArray(thirdValues));
                    int step = flowState + 23;
                    flowIndex = step % 128;
                    int parity = step % 2;
                }
            }
            if (fourthValues.size() > 0) {
                object.put(JsonKeys.FOURTH_VALUES, new JSONArray(fourthValues));
            }
            if (fifthValues.size() > 0) {
                object.put(JsonKeys.FIFTH_VALUES, new JSONArray(fifthValues));
            }
            if (sixthValues.size() > 0) {
                object.put(JsonKeys.SIXTH_VALUES, new JSONArray(sixthValues));
            }
            if (seventhValues.size() > 0) {
                object.put(JsonKeys.SEVENTH_VALUES, new JSONArray(seventhValues));
            }
            return object;
        } catch (JSONException e) {
            // On a JSONException the failure goes to Logger and the partly filled object is still
            // returned, holding the keys written before the failure.
            float length = PointF.length(0.0F, 0.0F);
            Logger.errorUnchecked(logTag, decryptString(new int[]{}, 32 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern(), e);
            return object;
        }
    }

    /**
     * Dispatches in two stages: the first switch turns the name into an action number, using
     * hashCode to pick a case and equals to confirm it, and the second runs the helper for that
     * number. A name that matches no case, or shares a hash but fails equals, becomes -1 and falls
     * to the default, changing nothing. Only toJSONObject returns a value; the mutating names end
     * with a null result.
     */
    @Override
    public final Object invoke(String name, List<Object> args, ScriptContext context, Scope scope) {
        int hashCode = name.hashCode();
        // 1 is the action for addSourceUrlList, whose case just breaks on a match and so keeps
        // this starting value.
        int action = 1;
        switch (hashCode) {
            case -1836320845:
                if (name.equals("addSourceUrl")) {
                    int step = flowIndex + 35;
                    flowState = step % 128;
                    int parity = step % 2;
                    action = 0;
                    break;
                }
                action = -1;
                break;
            case -1833890347:
                if (name.equals("addImageUrl")) {
                    int step = flowState + 105;
                    flowIndex = step % 128;
                    int parity = step % 2;
                    action = 6;
                    break;
                }
                action = -1;
                break;
            case -1790951405:
                if (name.equals("addImageUrlList")) {
                    int step = flowState + 13;
                    flowIndex = step % 128;
                    if (step % 2 != 0) {
                        action = 0;
                    }
                    if (action != 0) {
                        action = 83;
                        break;
                    }
                    action = 7;
                    break;
                }
                action = -1;
                break;
            case -1655555110:
                if (name.equals("addFinalUrl")) {
                    action = 4;
                    break;
                }
                action = -1;
                break;
            case -1255404982:
                if (name.equals("addDestUrlList")) {
                    action = 3;
                    break;
                }
                action = -1;
                break;
            case -1071125348:
                {
                    if (name.equals("addEndCardImageUrlList")) {
                        action = 9;
                        break;
                    }
                    action = -1;
                    break;
                }
            case -829387892:
                {
                    if (!name.equals("addDestUrl")) {
                        action = -1;
                        break;
                    }
                    int step = flowIndex + 5;
                    flowState = step % 128;
                    int parity = step % 2;
                    action = 2;
                    break;
                }
            case -747967915:
                if (name.equals("addIconUrl")) {
                    action = 109;
                    int step = flowIndex + 109;
                    flowState = step % 128;
                    if (step % 2 != 0) {
                        break;
                    }
                    action = 10;
                    break;
                }
                action = -1;
                break;
            case -270474344:
                if (name.equals("addFinalUrlList")) {
                    action = 5;
                    break;
                }
                action = -1;
                break;
            case -189277037:
                // This case inverts the usual test: a mismatch sets action to 0, which the next
                // check turns into -1, while a match keeps the starting 1 and becomes 11.
                if (!name.equals("addIconUrlList")) {
                    action = 0;
                }
                if (action != 0) {
                    action = 11;
                    break;
                }
                action = -1;
                break;
            case -138999055:
                if (name.equals("addSourceUrlList")) {
                    break;
                }
                action = -1;
                break;
            case 20418827:
                if (name.equals("setCreativeType")) {
                    int step = flowState + 15;
                    flowIndex = step % 128;
                    if (step % 2 == 0) {
                        action = 55;
                        break;
                    }
                    action = 14;
                    break;
                }
                action = -1;
                break;
            case 177098421:
                if (name.equals("addVideoUrl")) {
                    int step = flowIndex + 95;
                    flowState = step % 128;
                    int parity = step % 2;
                    action = 12;
                    break;
                }
                action = -1;
                break;
            case 213978610:
                if (name.equals("setEndCardCreativeType")) {
                    int step = flowState + 15;
                    flowIndex = step % 128;
                    int parity = step % 2;
                    action = 15;
                    break;
                }
                action = -1;
                break;
            case 1758597363:
                if (name.equals("addVideoUrlList")) {
                    action = 13;
                    break;
                }
                action = -1;
                break;
            case 1947965186:
                if (name.equals("toJSONObject")) {
                    action = 16;
                    break;
                }
                action = -1;
                break;
            case 2104387294:
                if (name.equals("addEndCardImageUrl")) {
                    action = 8;
                    break;
                }
                action = -1;
                break;
            default:
                action = -1;
                break;
        }
        // Each helper reads its single argument at index 0 through getArg; the two set cases first
        // pass the Integer through CodeType.fromCode, and the setters ignore a null result.
        switch (action) {
            case 0:
                addFirstValue(getArg(args, 0, String.class));
                break;
            case 1:
                addFirstValues(getArg(args, 0, List.class));
                break;
            case 2:
                addSecondValue(getArg(args, 0, String.class));
                break;
            case 3:
                addSecondValues(getArg(args, 0, List.class));
                break;
            case 4:
                addThirdValue(getArg(args, 0, String.class));
                break;
            case 5:
                addThirdValues(getArg(args, 0, List.class));
                break;
            case 6:
                addFourthValue(getArg(args, 0, String.class));
                break;
            case 7:
                addFourthValues(getArg(args, 0, List.class));
                break;
            case 8:
                addFifthValue(getArg(args, 0, String.class));
                break;
            case 9:
                addFifthValues(getArg(args, 0, List.class));
                break;
            case 10:
                addSixthValue(getArg(args, 0, String.class));
                break;
            case 11:
                addSixthValues(getArg(args, 0, List.class));
                break;
            case 12:
                addSeventhValue(getArg(args, 0, String.class));
                break;
            case 13:
                addSeventhValues(getArg(args, 0, List.class));
                break;
            case 14:
                setFirstCode(CodeType.fromCode(getArg(args, 0, Integer.class).intValue()));
                break;
            case 15:
                setSecondCode(CodeType.fromCode(getArg(args, 0, Integer.class).intValue()));
                break;
            case 16:
                // Returns a newly built JSONObject whose arrays are copies, so values added
                // afterwards do not show up in an object already returned.
                return buildJson();
            default:
                break;
        }
        int step = flowIndex + 95;
        flowState = step % 128;
        if (step % 2 == 0) {
            return null;
        }
        try {
            int unused = 7 / 0;
            return null;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes an encrypted string constant with a 16-round block cipher.
    private static String decryptString(int[] data, int length) {
        String result;
        // IntMixer's static counters serve as the cipher's working registers, so the whole decode
        // runs under IntMixer.lock to keep concurrent decodes from overwriting each other's
        // halves.
        synchronized (IntMixer.lock) {
            char[] block = new char[4];
            char[] decoded = new char[data.length << 1];
            // Cloned because reverseArray reverses in place; the clone is reversed before each
            // block's rounds and again after, so every block starts from the same key order.
            int[] keys = cipherKeys.clone();
            IntMixer.counterC = 0;
            // Reads data two ints at a time as one 64-bit block, so data must have even length;
            // each int yields two chars, giving 2 × data.length chars in total.
            while (IntMixer.counterC < data.length) {
                block[0] = (char) (data[IntMixer.counterC] >> 16);
                block[1] = (char) data[IntMixer.counterC];
                block[2] = (char) (data[IntMixer.counterC + 1] >> 16);
                block[3] = (char) data[IntMixer.counterC + 1];
                // Rebuilds each int from its high and low 16-bit halves into the left word
                // (counterB) and the right word (counterA).
                IntMixer.counterB = (block[0] << 16) + block[1];
                IntMixer.counterA = (block[2] << 16) + block[3];
                IntMixer.reverseArray(keys);
                // Feistel round: the left word is XORed with the round key, passed through
                // IntMixer.mix, XORed into the right word, and the two words swap.
                for (int round = 0; round < 16; round++) {
                    IntMixer.counterA = IntMixer.mix(IntMixer.counterB ^= keys[round]) ^ IntMixer.counterA;
                    int swap = IntMixer.counterB;
                    IntMixer.counterB = IntMixer.counterA;
                    IntMixer.counterA = swap;
                }
                // Undoing the last round's swap and XORing with keys[16] and keys[17] finishes the
                // block, so the key array needs at least 18 entries.
                int swap = IntMixer.counterB;
                IntMixer.counterB = IntMixer.counterA;
                IntMixer.counterA = swap;
                IntMixer.counterA = swap ^ keys[16];
                IntMixer.counterB ^= keys[17];
                int finalLeft = IntMixer.counterB;
                int finalRight = IntMixer.counterA;
                block[0] = (char) (IntMixer.counterB >>> 16);
                block[1] = (char) IntMixer.counterB;
                block[2] = (char) (IntMixer.counterA >>> 16);
                block[3] = (char) IntMixer.counterA;
                IntMixer.reverseArray(keys);
                // Each block writes four chars starting at 2 × counterC; with counterC stepping by
                // 2, counterC = 2 fills chars 4 to 7, so blocks follow one another without gaps.
                decoded[IntMixer.counterC << 1] = block[0];
                decoded[(IntMixer.counterC << 1) + 1] = block[1];
                decoded[(IntMixer.counterC << 1) + 2] = block[2];
                decoded[(IntMixer.counterC << 1) + 3] = block[3];
                IntMixer.counterC += 2;
            }
            // length trims the output, dropping padding chars from the last block; it cannot
            // exceed 2 × data.length.
            result = new String(decoded, 0, length);
        }
        return result;
    }

    // Decodes a string constant by XOR with a position-dependent key.
    private static String decodeXor(String s, int key) {
        char[] chars = s != null ? s.toCharArray() : null;
        String result;
        // SharedState2's static fields hold the running index and key, so the whole loop runs
        // under SharedState2.lock.
        synchronized (SharedState2.lock) {
            SharedState2.sequence = key;
            char[] decoded = new char[chars.length];
            SharedState2.activeCount = 0;
            while (SharedState2.activeCount < chars.length) {
                // Character i becomes c ^ (i × key) ^ xorKey, cut to 16 bits; at i = 0 the key
                // term drops out and only xorKey applies, while with key 3 the character at i = 2
                // is XORed with 6 and xorKey.
                decoded[SharedState2.activeCount] = (char) (int) (chars[SharedState2.activeCount] ^ SharedState2.activeCount * SharedState2.sequence ^ xorKey);
                SharedState2.activeCount++;
            }
            result = new String(decoded);
        }
        return result;
    }

    /**
     * Assigns the key material that both decoders read; the static initializer calls it before any
     * other setup.
     */
    static void initCipherKeys() {
        cipherKeys = new int[]{};
        xorKey = -8052106846986471463L;
    }

    /**
     * Returns the hash code from ArgumentReader's hashCode, whatever that class defines or
     * inherits.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
