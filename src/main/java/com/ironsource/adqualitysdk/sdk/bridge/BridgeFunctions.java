/*
 * Helpers that scripts call to read values from a ScriptContext (its unit, its session and its
 * context object) or from the manager's config, and to pass calls and messages on. handleCall
 * forwards a named function and its argument list to the loader held by SdkController, and does
 * nothing when no loader is set. subscribe finds an action by topic and registers a JsonProcessor
 * whose result is whatever that action returns for a message and its data.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public final class BridgeFunctions extends ArgumentReader {

    /**
     * Each call creates a new CreativeReport, so callers never share one.
     */
    public static CreativeReport createHolder() {
        return new CreativeReport();
    }

    /**
     * The token is the id of the context's unit, not a value of its own.
     */
    public static String getToken(ScriptContext context) {
        return context.getUnit().getId();
    }

    public static String getThreadTag() {
        return "AdQualityScripts";
    }

    /**
     * Despite the method name, this returns the unit's package name.
     */
    public static String getSessionId(ScriptContext context) {
        return context.getUnit().getPackageName();
    }

    public static Activity getActivity(ScriptContext context) {
        return context.getSession().getActivity();
    }

    public static JSONObject getConfig() {
        return AdQualityManager.getInstance().getConfigJson();
    }

    public static JSONObject getDeviceInfo(ScriptContext context) {
        return context.getSession().getDeviceInfo();
    }

    public static long getTimeMillis(ScriptContext context) {
        return context.getSession().getTimeMillis();
    }

    public static Object getContext(ScriptContext context) {
        return context.getContext();
    }

    public static Object getState(ScriptContext context) {
        return context.getUnit();
    }

    /**
     * Argument 0 is the function name and argument 1 its argument list. The method always returns
     * null, so the loader's outcome never reaches the caller.
     */
    public final Object handleCall(List<Object> arguments) {
        final String function = getArg(arguments, 0, String.class);
        final List<Object> args = getListArg(arguments, 1);
        AdQualityLoader loader = SdkController.getInstance().getLoader();
        if (loader != null) {
            loader.callFunction(function, args);
        }
        return null;
    }

    public static Object sendMessage(ScriptContext context, List<Object> arguments) {
        // Argument 0 is read as a String and argument 1 as a JSONObject before both go to
        // dispatch.
        context.dispatch(getArg(arguments, 0, String.class), getArg(arguments, 1, JSONObject.class));
        return null;
    }

    /**
     * The method returns null both when no action matches the topic and after registering, so the
     * caller cannot tell whether a processor was added.
     */
    public final Object subscribe(final ScriptContext context, List<Object> arguments, final Scope event) {
        String topic = getArg(arguments, 0, String.class);
        final Action action = context.findAction(topic);
        if (action == null) {
            return null;
        }
        context.registerProcessor(new JsonProcessor() {
            @Override
            public final JSONObject process(String message, JSONObject data) {
                List<Object> list = Arrays.asList(message, data);
                // The action receives the message and the data as a two-element list, and its
                // result value is cast to JSONObject, so a result of any other type throws
                // ClassCastException.
                return (JSONObject) action.run(event, context, list).getValue();
            }
        });
        return null;
    }

    private static long decodeKey = -8213102892480511884L;

    private static String decodeString(String encoded,
                                       int offset) {
        char[] chars = encoded != null ?
                encoded.toCharArray() :
                (char[]) null;

        synchronized (CharShuffler.lock) {
            char[] decoded = CharShuffler.shuffleChars(decodeKey, chars, offset);
            for (CharShuffler.scratchIndex = 4;
                 CharShuffler.scratchIndex < decoded.length;
                 CharShuffler.scratchIndex++) {
                CharShuffler.shuffleCounter =
                        CharShuffler.scratchIndex - 4;
                decoded[CharShuffler.scratchIndex] =
                        (char) (decoded[CharShuffler.scratchIndex] ^
                                decoded[CharShuffler.scratchIndex %
                                        4] ^
                                CharShuffler.shuffleCounter *
                                        decodeKey);
            }
            return new String(decoded, 4, decoded.length - 4);
        }

    }
}
