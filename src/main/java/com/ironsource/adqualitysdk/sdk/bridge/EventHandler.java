/*
 * Holds one event handler's settings read from a JSON object: a sync flag, a main-thread flag and
 * an interned function name. optBoolean gives false for absent keys. The getters return these
 * fields but also step the static counter and lastIndex; isSync can throw NullPointerException and
 * getFunctionName ArithmeticException, depending on the parity that results. decodeString is a
 * separate static routine serialized on SharedState2.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import org.json.JSONObject;

public final class EventHandler {
    public EventHandler(JSONObject json) {
        this.sync = json.optBoolean("sync");
        this.onMainThread = json.optBoolean("main");
        this.functionName = StringInterner.intern(json.optString("function"));
    }

    /**
     * Throws when the new counter is even: from counter 1, lastIndex becomes 28 and counter 149 %
     * 128 = 21, so the flag is returned.
     */
    public final boolean isSync() {
        lastIndex = (counter + 27) % 128;
        boolean b = this.sync;
        counter = (lastIndex + 121) % 128;
        if (counter % 2 == 0) {
            throw new NullPointerException();
        }
        return b;
    }

    public final boolean isOnMainThread() {
        lastIndex = (counter + 55) % 128;
        boolean onMainThread = this.onMainThread;
        counter = (lastIndex + 59) % 128;
        return onMainThread;
    }

    /**
     * Throws when the new lastIndex is odd: from lastIndex 0, counter becomes 67 and lastIndex 88,
     * so the name is returned.
     */
    public final String getFunctionName() {
        counter = (lastIndex + 67) % 128;
        String functionName = this.functionName;
        lastIndex = (counter + 21) % 128;
        if (lastIndex % 2 != 0) {
            throw new ArithmeticException("/ by zero");
        }
        return functionName;
    }

    private boolean sync;
    private boolean onMainThread;
    private String functionName;
    private static int counter;
    private static long mask;
    private static int lastIndex;
    static {
        counter = 1;
        mask = 5715249387777539378L;
        lastIndex = 0;
    }

    // XORs each character with its position times the delta and with the mask
    private static String decodeString(String encodedString, int delta) {
        char[] encodedCharArray = null;
        if (encodedString != null) {
            encodedCharArray = encodedString.toCharArray();
        }
        synchronized (SharedState2.lock) {
            SharedState2.sequence = delta;
            char[] result = new char[encodedCharArray.length];
            SharedState2.activeCount = 0;
            while (SharedState2.activeCount < encodedCharArray.length) {
                result[SharedState2.activeCount] = (char) (int) (encodedCharArray[SharedState2.activeCount]
                        ^ SharedState2.activeCount * SharedState2.sequence ^ mask);
                SharedState2.activeCount++;
            }
            return new String(result);
        }
    }
}
