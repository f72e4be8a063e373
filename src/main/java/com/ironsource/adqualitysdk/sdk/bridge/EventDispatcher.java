/*
 * Gates and schedules outgoing record requests, and holds a ConnectivityReceiver built on the
 * application context. reportEvent wraps a payload and URL in a JsonResultSource and passes it to
 * dispatch. Once start has been called, dispatch hands the callback and source to
 * TimeUtils.schedule with a DispatchTask bound to this dispatcher. Before that, or when the URL is
 * empty, it logs a message and drops the request. The access$ methods let UnregisterCallback reach
 * the handler and re-enter dispatch, and the log texts come from decrypt using static keys set in
 * the static initializer.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;

import org.json.JSONObject;

public final class EventDispatcher {
    /**
     * Log tag for every message here, assigned in the static block after the keys are set.
     */
    static String decodedName;
    /**
     * XORed into every output char of decrypt; the final char cast keeps only its low 16 bits.
     */
    private static long cipherKey;
    private static int cipherMask;
    private static char cipherChar;

    ConnectivityReceiver handler;
    /**
     * Stays false until start, so every earlier dispatch is logged and dropped.
     */
    private boolean started = false;

    static {
        // Must run before anything calls decrypt, since each output char depends on these keys.
        initCipherKeys();
        decodedName = "EventDispatcher";
    }

    static void access$2000(EventDispatcher dispatcher, RecordListener callback, ResultSource source) {
        dispatcher.dispatch(callback, source);
    }

    static ConnectivityReceiver access$2600(EventDispatcher dispatcher) {
        return dispatcher.handler;
    }

    static String access$3300() {
        return decodedName;
    }

    public EventDispatcher(Context context) {
        // The application context keeps the receiver from holding a shorter-lived context such as
        // an activity.
        handler = new ConnectivityReceiver(context.getApplicationContext());
    }

    public final ConnectivityReceiver getHandler() {
        return handler;
    }

    // The receiver listens from its construction on: starting lets the requests go out.
    public final void start() {
        started = true;
    }

    public final void reportEvent(String postUrl, JSONObject payload, RecordListener callback) {
        // A null or empty URL is logged and returned without calling the callback, so it never
        // hears about the request.
        if (TextUtils.isEmpty(postUrl)) {
            Logger.debug(decodedName,
                    decrypt((char) Color.red(0), -1797495534 - ExpandableListView.getPackedPositionType(0L),
                    "",
                    "",
                    "").intern());
            return;
        }
        dispatch(callback, new JsonResultSource(payload, postUrl));
    }

    final void dispatch(RecordListener callback, ResultSource source) {
        // A request made before start is neither queued nor retried, and its callback is never
        // invoked.
        if (!started) {
            String tagStr = decodedName;
            String errMsg = decrypt((char) View.MeasureSpec.makeMeasureSpec(0, 0), 1212546042 - MotionEvent.axisFromString(""),
                    "",
                    "",
                    "");
            Logger.errorUnchecked(tagStr, errMsg.intern());
            return;
        }
        // The task keeps this dispatcher so that UnregisterCallback can later reach its handler
        // and dispatch again.
        TimeUtils.schedule(new DispatchTask(this), callback, source);
    }

    // Decodes an obfuscated string
    private static String decrypt(char seed, int offset, String keyText, String cipherText, String stateText) {
        char[] state = (char[]) (stateText != null ? stateText.toCharArray() : stateText);
        char[] input = (char[]) (cipherText != null ? cipherText.toCharArray() : cipherText);
        char[] key = (char[]) (keyText != null ? keyText.toCharArray() : keyText);
        String result;
        // CryptoState.intState and charState are shared statics used as loop counter and scratch,
        // so concurrent calls must not interleave.
        synchronized (CryptoState.lock) {
            char[] work = (char[]) state.clone();
            char[] carry = (char[]) key.clone();
            // Mixing seed into state[0] and adding offset to key[2] lets one key and state text
            // give a different stream at each call.
            work[0] = (char) (seed ^ work[0]);
            carry[2] += (char) offset;
            int length = input.length;
            char[] output = new char[length];
            CryptoState.intState = 0;
            while (CryptoState.intState < length) {
                int carryIndex = (CryptoState.intState + 2) % 4;
                int stateIndex = (CryptoState.intState + 3) % 4;
                CryptoState.charState = (char) ((work[CryptoState.intState % 4] * 32718 + carry[carryIndex]) % 65535);
                carry[stateIndex] = (char) ((work[stateIndex] * 32718 + carry[carryIndex]) / 65535);
                work[stateIndex] = CryptoState.charState;
                int position = CryptoState.intState;
                char current = input[CryptoState.intState];
                output[position] = (char) (int) (work[stateIndex] ^ current ^ cipherKey ^ cipherMask ^ cipherChar);
                CryptoState.intState++;
            }
            result = new String(output);
        }
        return result;
    }

    static void initCipherKeys() {
        cipherKey = -1410491885788149126L;
        cipherMask = 0;
        cipherChar = '\0';
    }

    /**
     * A deferred request: resolve performs it and returns the resulting StoredRecord.
     */
    interface ResultSource {
        StoredRecord resolve();
    }
}
