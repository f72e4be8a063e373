/*
 * Gives scripts timer and callable objects built from named actions, and controls their scheduling
 * through ScriptContext. createTimer and createCallable look up an Action by name and wrap it,
 * together with the caller's scope and context, in a PostedRunnable or a FunctionCall. The other
 * timer methods pull that object back out of the argument list and pass it to ScriptContext's
 * clear, schedule, cancel or reschedule. A lookup failure is logged against the context's tag and
 * turned into a null return. Most methods also update the shared static counters flowState and
 * flowCounter.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;

import java.util.List;

public final class TimerFunctions extends ArgumentReader {

    private static char decodeKeyChar = '\ua2c8';
    private static int flowState;
    private static int flowCounter = 1;
    private static int decodeKeyInt;
    private static long decodeKeyLong;


    /**
     * Index 0 names the action and index 1 holds the list it will receive. The runnable captures
     * both, plus scope and context, so they must stay valid until it runs.
     */
    public final PostedRunnable createTimer(final ScriptContext touchContext, final List<Object> arguments, final Scope scope) {
        PostedRunnable runnable;
        try {
            final Action action = findMethodByName(touchContext, getArg(arguments, 0, String.class));
            final List<Object> timerArguments = getListArg(arguments, 1);
            runnable = new PostedRunnable() {
                @Override
                public final void execute() {
                    // The runnable puts itself at the front of the stored argument list for the
                    // call and removes itself afterwards, so the same list can be reused on the
                    // next run. If action.run throws, the runnable stays at index 0.
                    timerArguments.add(0, this);
                    action.run(scope, touchContext, timerArguments);
                    timerArguments.remove(0);
                }
            };
        } catch (Exception e) {
            // Any exception from the action lookup or from reading the arguments lands here. The
            // error is logged and the caller gets null instead of a runnable.
            ErrorLogger.logException(touchContext.getTag(),
                    decode((char) (KeyEvent.normalizeMetaState(0) + 17652), Color.red(0), "\0\0\0\0",
                            "",
                            "").intern(), e);
            return null;
        }

        int num = flowCounter + 99;
        flowState = num % 128;
        if (num % 2 != 0) {
            int length = ((Object[]) null).length;
        }

        return runnable;
    }


    /**
     * Hands the task to the static ScriptContext.clear and returns null to the script.
     */
    public final Object clearTimer(List<Object> arguments) {
        int num = flowState + 113;
        flowCounter = num % 128;
        if (num % 2 != 0) {
            ScriptContext.clear(getTask(arguments));
        } else {
            ScriptContext.clear(getTask(arguments));
            int length = ((Object[]) null).length;
        }

        int i = flowCounter + 91;
        flowState = i % 128;
        if (i % 2 != 0) {
            int quotient = 48 / 0;
        }

        return null;
    }


    public final Object stopTimer(List<Object> arguments) {
        int num = flowState + 25;
        flowCounter = num % 128;
        ScriptContext.clear(getTask(arguments));

        int i = flowCounter + 125;
        flowState = i % 128;
        if (i % 2 != 0) {
            int quotient = 97 / 0;
        }

        return null;
    }


    /**
     * Hands the task and the delay from getDelay to the static ScriptContext.schedule.
     */
    public final Object scheduleTimer(List<Object> arguments) {
        int num = flowCounter + 39;
        flowState = num % 128;
        if (num % 2 == 0) {
            ScriptContext.schedule(getTask(arguments), getDelay(arguments));
        } else {
            ScriptContext.schedule(getTask(arguments), getDelay(arguments));
            ((TimerFunctions) null).superHashCode();
        }

        int i = flowCounter + 99;
        flowState = i % 128;

        return null;
    }


    /**
     * Unlike clearTimer and stopTimer, this calls cancel on the given context instance;
     * removeTimer does the same.
     */
    public final Object cancelTimer(ScriptContext ctx, List<Object> args) {
        int num = flowCounter + 91;
        flowState = num % 128;
        ctx.cancel(getTask(args));

        int i = flowState + 83;
        flowCounter = i % 128;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }

        return null;
    }


    public final Object removeTimer(ScriptContext ctx, List<Object> args) {
        int num = flowCounter + 51;
        flowState = num % 128;
        ctx.cancel(getTask(args));

        int i = flowState + 63;
        flowCounter = i % 128;
        if (i % 2 == 0) {
            int quotient = 9 / 0;
        }

        return null;
    }


    public final Object rescheduleTimer(ScriptContext ctx, List<Object> args) {
        int num = flowCounter + 123;
        flowState = num % 128;
        ctx.reschedule(getTask(args), getDelay(args));

        int i = flowState + 17;
        flowCounter = i % 128;

        return null;
    }


    /**
     * Reads only the action name at index 0. The arguments arrive later with each invoke, and the
     * action's result is unwrapped with getValue.
     */
    public final Object createCallable(final ScriptContext touchContext, final List<Object> arguments, final Scope scope) {
        FunctionCall call;
        try {
            final Action action = findMethodByName(touchContext, getArg(arguments, 0, String.class));
            call = new FunctionCall() {
                @Override
                public final Object invoke(List<Object> args) {
                    return action.run(scope, touchContext, args).getValue();
                }
            };
        } catch (Exception e) {
            ErrorLogger.logException(touchContext.getTag(),
                    decode((char) TextUtils.getOffsetBefore("", 0), TextUtils.lastIndexOf("", '0', 0, 0) - 306383718,
                            "\0\0\0\0",
                            "",
                            "").intern(), e);
            return null;
        }

        int num = flowState + 33;
        flowCounter = num % 128;

        return call;
    }


    /**
     * Expects the FunctionCall at index 0 and the list to pass to it at index 1.
     */
    public final Object invokeCallable(List<Object> arguments) {
        int num = flowState + 29;
        flowCounter = num % 128;
        FunctionCall functionCall = getArg(arguments, 0, FunctionCall.class);
        Object object = functionCall.invoke(getListArg(arguments, 1));
        int i = flowCounter + 85;
        flowState = i % 128;
        return object;
    }

    /**
     * The argument index depends on the shared counter: index 1 when flowState + 35 is even,
     * otherwise index 0. For example, flowState 1 gives 36, so index 1 is read.
     */
    private static PostedRunnable getTask(List<Object> values) {
        int num = flowState + 35;
        flowCounter = num % 128;
        PostedRunnable runnable = getArg(values, num % 2 == 0 ? 1 : 0, PostedRunnable.class);

        int i = flowCounter + 37;
        flowState = i % 128;

        return runnable;
    }

    // The delay is argument 1 when it is an Integer, otherwise argument 2 if present, else 0.
    private static long getDelay(List<Object> values) {
        long millis = 0L;
        if (values.size() > 1) {
            int num = flowCounter + 53;
            flowState = num % 128;
            if (argMatches(values, 1, Integer.class)) {
                int i = flowState + 37;
                flowCounter = i % 128;
                // [task, 250] returns 250 here without looking at index 2; intValue widens to
                // long.
                millis = getArg(values, 1, Integer.class).intValue();
                return millis;
            }
        }
        // [x, task, 750] skips index 1 because it is not an Integer and returns 750. A two-element
        // list with no Integer at index 1 returns 0.
        if (values.size() <= 2) {
            return millis;
        }
        int num = flowState + 63;
        flowCounter = num % 128;
        millis = getArg(values, 2, Integer.class).intValue();
        return millis;
    }

    // Decodes an obfuscated string constant.
    private static String decode(char keyChar, int offset, String seed, String data, String key) {
        char[] keyChars = key != null ? key.toCharArray() : null;
        char[] dataChars = data != null ? data.toCharArray() : null;
        char[] seedChars = seed != null ? seed.toCharArray() : null;
        String result;
        // CryptoState's static index and value are shared with other decoders, so the loop holds
        // CryptoState.lock throughout.
        synchronized (CryptoState.lock) {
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
                CryptoState.charState = (char) ((state[CryptoState.intState % 4] * 32718 + carry[carryIndex]) % 65535);
                carry[stateIndex] = (char) ((state[stateIndex] * 32718 + carry[carryIndex]) / 65535);
                state[stateIndex] = CryptoState.charState;
                int position = CryptoState.intState;
                char dataChar = dataChars[CryptoState.intState];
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
