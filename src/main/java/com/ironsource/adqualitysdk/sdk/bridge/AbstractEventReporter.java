/*
 * Serves as a base for reporters of UI events (touch, focus, load, scroll, click, attach, resize,
 * detach) that complete each event payload, log it and pass it on. Every report method runs the
 * same three steps in order: buildPayload adds a target key from the subclass's getKey and a
 * timestamp, sendEvent writes a debug line naming the concrete class and the event, then the same
 * payload goes to the delegate from setDelegate, or to a no-op listener when none is set. The
 * incoming JSONObject is changed in place and handed on, so the caller and the delegate see one
 * object.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * K and T are passed through to the delegate unchanged; the only thing a subclass must supply is
 * getKey.
 */
public abstract class AbstractEventReporter<K, T> implements WebViewListener<K, T> {
    // Used when no delegate has been set; ignores every event.
    private WebViewListener<K, T> nullDelegate = new WebViewListener() {

        public final void reportClick(JSONObject obj, Object obj2, Object obj3) {
        }

        public final void reportLoad(JSONObject obj, Object obj2, Object obj3, Object obj4) {
        }

        public final void reportAttach(JSONObject obj, Object obj2, Object obj3) {
        }

        public final void reportTouch(JSONObject obj, Object obj2, Object obj3) {
        }

        public final void reportFocus(JSONObject obj, Object obj2, Object obj3) {
        }

        public final void reportResize(JSONObject obj, Object obj2, Object obj3, Object obj4) {
        }

        public final void reportDetach(JSONObject obj, Object obj2, Object obj3) {
        }

        public final void reportScroll(JSONObject obj, Object obj2, Object obj3, Object obj4) {
        }
    };

    private static boolean decodeFromBytes = true;
    private static boolean decodeFromChars = true;
    private static long decryptedLong = 1529524142988009880L;
    private static int decryptedChar = 288;
    private static char[] decryptedCharArray = {};
    /**
     * Stays null until setDelegate is called, and may be set back to null, in which case events go
     * to the no-op listener again.
     */
    private WebViewListener<K, T> delegate;

    public final void setDelegate(final WebViewListener<K, T> delegate) {
        this.delegate = delegate;
    }

    private WebViewListener<K, T> getDelegate() {
        // Resolving null here lets every report method call the delegate without a check of its
        // own.
        return this.delegate != null ? this.delegate : this.nullDelegate;
    }

    /**
     * Unlike the other report methods, this one and reportFocus are not final, so a subclass may
     * override them; an override that skips the super call also skips the payload fill, the log
     * line and the delegate call.
     */
    public void reportTouch(JSONObject context, final K layout, final T targetView) {
        JSONObject payload = buildPayload(context, targetView);
        sendEvent("touch", payload);
        getDelegate().reportTouch(payload, layout, targetView);
    }

    public void reportFocus(JSONObject context, final K layout, final T targetView) {
        JSONObject payload = buildPayload(context, targetView);
        sendEvent("focus", payload);
        getDelegate().reportFocus(payload, layout, targetView);
    }

    /**
     * trigger goes to the delegate untouched; only context and targetView feed the payload.
     */
    public final void reportLoad(JSONObject context, final K layout, final Object trigger, final T targetView) {
        JSONObject payload = buildPayload(context, targetView);
        sendEvent("load", payload);
        getDelegate().reportLoad(payload, layout, trigger, targetView);
    }

    public final void reportScroll(JSONObject context, final K layout, final Object trigger, final T targetView) {
        JSONObject payload = buildPayload(context, targetView);
        sendEvent("scroll", payload);
        getDelegate().reportScroll(payload, layout, trigger, targetView);
    }

    public final void reportClick(JSONObject context, final K layout, final T targetView) {
        JSONObject payload = buildPayload(context, targetView);
        sendEvent("click", payload);
        getDelegate().reportClick(payload, layout, targetView);
    }

    public final void reportAttach(JSONObject context, K layout, T targetView) {
        JSONObject payload = buildPayload(context, targetView);
        sendEvent("attach", payload);
        getDelegate().reportAttach(payload, layout, targetView);
    }

    public final void reportResize(JSONObject context, final K layout, final Object trigger, final T targetView) {
        JSONObject payload = buildPayload(context, targetView);
        sendEvent("resize", payload);
        getDelegate().reportResize(payload, layout, trigger, targetView);
    }

    public final void reportDetach(JSONObject context, final K layout, final T targetView) {
        JSONObject payload = buildPayload(context, targetView);
        sendEvent("detach", payload);
        getDelegate().reportDetach(payload, layout, targetView);
    }

    /**
     * Runs after buildPayload, so params already holds the target key and timestamp; for a
     * concrete class a.B reporting a click the message is "a.B reports click".
     */
    private void sendEvent(String eventName, JSONObject params) {
        Logger.debugUnchecked("AbstractEventReporter",
                new StringBuilder().append(getClass().getName())
                        .append(" reports ").append(eventName)
                        .toString(), params);
    }

    // Adds the target key and the timestamp to the payload unless they are already present.
    private JSONObject buildPayload(JSONObject before, T trigger) {
        // context must not be null: the has call below would throw a NullPointerException, which
        // this catch does not handle.
        try {
            // A target value already present is kept, and getKey is then not called at all.
            if (!before.has(StringDecoder.TARGET_KEY)) {
                before.put(StringDecoder.TARGET_KEY, getKey(trigger));
            }
            // A caller-provided timestamp is kept and the payload returned early; the target check
            // above has already run by then.
            if (before.has(StringDecoder.TIMESTAMP)) {
                return before;
            }

            before.put(StringDecoder.TIMESTAMP, TimeUtils.getTimestamp());
        } catch (JSONException e) {
            // On a JSON error the failure is logged and the payload is returned with whatever keys
            // were added before the error.
            Logger.errorUnchecked(getString(null, Color.argb(0, 0, 0, 0) + 127, null, "").intern(),
                    decodeXor("", (ViewConfiguration.getScrollBarSize() >> 8) + 22051).intern(), e);
        }
        return before;
    }

    /**
     * Gives the value stored under the target key; called only when the payload lacks one, with
     * the targetView argument of the report method.
     */
    protected abstract String getKey(T t);

    // Decodes an obfuscated string by looking its codes up in the decode table.
    private static String getString(String str, int shift, int[] codes, String str2) {
        try {
            byte[] bytes = str2 != null ? str2.getBytes("") : null;
            char[] charArray = str != null ? str.toCharArray() : null;
            String result;
            // The loop counter and length are static fields shared by every caller, so the whole
            // decode runs under one lock to keep calls from interleaving.
            synchronized (DecodeState.lock) {
                char[] cArr = decryptedCharArray;
                int i2 = decryptedChar;
                // The static flags pick the input: bytes first, then chars, then the int array,
                // and only the chosen input has to be non-null.
                if (decodeFromBytes) {
                    char[] cArr2 = new char[DecodeState.length = bytes.length];
                    DecodeState.index = 0;
                    while (DecodeState.index < DecodeState.length) {
                        // Output is built back to front: slot index reads input element
                        // length-1-index, shifts it, looks it up in the table and subtracts the
                        // base.
                        cArr2[DecodeState.index] = (char) (cArr[bytes[DecodeState.length - 1 - DecodeState.index] + shift] - i2);
                        DecodeState.index++;
                    }
                    return new String(cArr2);
                }
                if (decodeFromChars) {
                    char[] cArr3 = new char[DecodeState.length = charArray.length];
                    DecodeState.index = 0;
                    while (DecodeState.index < DecodeState.length) {
                        cArr3[DecodeState.index] = (char) (cArr[charArray[DecodeState.length - 1 - DecodeState.index] - shift] - i2);
                        DecodeState.index++;
                    }
                    return new String(cArr3);
                }
                char[] cArr4 = new char[DecodeState.length = codes.length];
                DecodeState.index = 0;
                while (DecodeState.index < DecodeState.length) {
                    cArr4[DecodeState.index] = (char) (cArr[codes[DecodeState.length - 1 - DecodeState.index] - shift] - i2);
                    DecodeState.index++;
                }
                result = new String(cArr4);
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes an obfuscated string by xor-ing each char with its index, the given key and a fixed key.
    private static String decodeXor(String str, int i) {
        char[] z = str != null ? str.toCharArray() : null;
        String result;
        // sequence and activeCount are shared static fields used as loop state, so the lock keeps
        // concurrent calls from corrupting each other.
        synchronized (SharedState2.lock) {
            SharedState2.sequence = i;
            char[] cArr = new char[z.length];
            SharedState2.activeCount = 0;
            while (SharedState2.activeCount < z.length) {
                // The xor is done in long arithmetic and the cast to char keeps only the low 16
                // bits, so each output char depends on the input char, its position times i and
                // the fixed key.
                cArr[SharedState2.activeCount] = (char) (int) (z[SharedState2.activeCount] ^ SharedState2.activeCount * SharedState2.sequence ^ decryptedLong);
                SharedState2.activeCount++;
            }
            result = new String(cArr);
        }
        return result;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // The cast is erased at run time, so the original throwable, checked or not, propagates
        // unchanged; the RuntimeException return type only lets callers write throw.
        throw (E) thrown;
    }
}
