/*
 * Static helpers that scripts call with a positional argument list. Each reads its arguments with
 * getArg from ArgumentReader, passes them to the bridge from ScriptContext.getBridge and returns
 * the bridge result unchanged. callMethod and splitValues choose the bridge call from the runtime
 * type of an argument. Several helpers copy a List argument into a new JSONArray before passing it
 * on.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StringFunctions extends ArgumentReader {

    /**
     * A Class at index 0 selects findFieldValue with a field name at index 1. Otherwise index 1
     * decides between findFirstStringField, for a List or JSONArray of names, and readStringField,
     * for a single String. For example, [obj, ["a", "b"]] takes the List path.
     */
    public static String callMethod(ScriptContext touchContext, List<Object> arguments) {
        String invokeResult;
        if (arguments.get(0) instanceof Class) {
            Class<?> clazz = getArg(arguments, 0, Class.class);
            String fieldName = getArg(arguments, 1, String.class);
            invokeResult = touchContext.getBridge().findFieldValue(clazz, fieldName);
        } else {
            Object object = getArg(arguments, 0, Object.class);
            // List is tested before JSONArray; either form reaches the same bridge call as a
            // JSONArray.
            if (arguments.get(1) instanceof List) {
                JSONArray jsonArray = new JSONArray(getArg(arguments, 1, List.class));
                invokeResult = touchContext.getBridge().findFirstStringField(object, jsonArray);
            } else {
                if (arguments.get(1) instanceof JSONArray) {
                    JSONArray jsonArray = getArg(arguments, 1, JSONArray.class);
                    invokeResult = touchContext.getBridge().findFirstStringField(object, jsonArray);
                } else {
                    String methodName = getArg(arguments, 1, String.class);

                    invokeResult = touchContext.getBridge().readStringField(object, methodName);
                }
            }
        }

        return invokeResult;
    }

    public static String readValue(ScriptContext touchContext, List<Object> arguments) {
        String key = getArg(arguments, 0, String.class);

        String value = touchContext.getBridge().trimValue(key);

        return value;
    }

    public static String lookupString(ScriptContext touchContext, List<Object> arguments) {
        String haystack = getArg(arguments, 0, String.class);
        String needle = getArg(arguments, 1, String.class);

        String result = touchContext.getBridge().findFirstMatch(haystack, needle);

        return result;
    }

    public static List<String> findAll(ScriptContext touchContext, List<Object> arguments) {
        String data = getArg(arguments, 0, String.class);
        String pattern = getArg(arguments, 1, String.class);

        List<String> matches = touchContext.getBridge().listMatches(data, pattern);

        return matches;

    }

    public static int indexOfString(ScriptContext touchContext, List<Object> arguments) {
        String haystack = getArg(arguments, 0, String.class);
        String needle = getArg(arguments, 1, String.class);

        int result = touchContext.getBridge().indexOf(haystack, needle);

        return result;
    }

    /**
     * Index 2 is auto-unboxed from Integer into int, so a null there throws NullPointerException
     * before the bridge is reached.
     */
    public static List<String> filterList(ScriptContext touchContext, List<Object> arguments) {
        Object obj = getArg(arguments, 0, Object.class);
        List<String> keys = getArg(arguments, 1, List.class);

        int i = getArg(arguments, 2, Integer.class);

        List<String> result = touchContext.getBridge().selectStrings(obj, keys, i);

        return result;
    }

    /**
     * A String at index 1 is a single separator for splitString. Anything else is read as a List
     * and handed to splitAtEach as a JSONArray, so ["a,b;c", [",", ";"]] takes the second path.
     */
    public static List<String> splitValues(ScriptContext touchContext, List<Object> arguments) {
        String s1 = getArg(arguments, 0, String.class);
        if (arguments.get(1) instanceof String) {
            String s2 = getArg(arguments, 1, String.class);
            List<String> result = touchContext.getBridge().splitString(s1, s2);
            return result;
        } else {
            JSONArray obj = new JSONArray(getArg(arguments, 1, List.class));
            List<String> result = touchContext.getBridge().splitAtEach(s1, obj);

            return result;
        }
    }

    /**
     * This method and the three after it read a List at index 1 and copy it into a new JSONArray
     * before calling the bridge.
     */
    public static String replaceInJson(ScriptContext touchContext, List<Object> values) {
        String original = getArg(values, 0, String.class);

        JSONArray tuples = new JSONArray(getArg(values, 1, List.class));

        String result = touchContext.getBridge().replacePairs(original, tuples);

        return result;
    }

    public static boolean containsJson(ScriptContext touchContext, List<Object> values) {
        String s1 = getArg(values, 0, String.class);

        JSONArray tuples = new JSONArray(getArg(values, 1, List.class));

        boolean result = touchContext.getBridge().matchesAny(s1, tuples);

        return result;
    }

    /**
     * Here index 0 must already be a JSONObject; only the key path is converted from a List.
     */
    public static String getJsonValue(ScriptContext touchContext, List<Object> values) {
        JSONObject root = getArg(values, 0, JSONObject.class);

        JSONArray path = new JSONArray(getArg(values, 1, List.class));

        String result = touchContext.getBridge().findFirstKey(root, path);

        return result;
    }

    public static String getJsonString(ScriptContext touchContext, List<Object> values) {
        String s1 = getArg(values, 0, String.class);

        JSONArray jsonArray = new JSONArray(getArg(values, 1, List.class));

        String str = touchContext.getBridge().joinItems(s1, jsonArray);

        return str;
    }


}
