/*
 * Turns web view callbacks into script events named "webview." plus an action word. Each report
 * method casts its untyped extras to WebView and Activity and calls one handle method, which calls
 * dispatch with a fixed action name. dispatch packs the event JSON, web view, optional extra and
 * activity into a four-element list and passes it to ScriptContext.access$2600 together with the
 * sync flag given at construction. Method names do not match the events they send: reportClick
 * goes through handleResume, for example. Two static counters, index and counter, are stepped
 * modulo 128 on every callback and are shared by all instances without a lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;

import java.util.Arrays;

import org.json.JSONObject;

final class CjClosure7 extends WebViewCallbacks {
    private ScriptContext scriptContext;
    /**
     * Passed unchanged as the first flag of every dispatched event. The second flag is always
     * false.
     */
    private boolean sync;

    CjClosure7(ScriptContext scriptContext, boolean sync) {
        super();
        this.scriptContext = scriptContext;
        this.sync = sync;
    }

    /**
     * Sends "webview.click". A ClassCastException is thrown if extra1 is not a WebView or extra2
     * is not an Activity; a null in either passes the cast unchanged.
     */
    @Override
    public final void reportClick(JSONObject event, Object extra1, Object extra2) {
        // Worked example: with counter at 0, step is 65 and index becomes 65. The modulo keeps
        // both statics within 0 to 127.
        int step = counter + 65;
        index = step % 128;
        int branch = step % 2 == 0 ? 73 : 29;
        // handleResume is the handler that dispatches the "click" action, despite its name.
        handleResume(event, (WebView) extra1, (Activity) extra2);
        if (branch == 73) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Sends "webview.load". extra2 is passed on untyped as the list's extra slot, and extra3 must
     * be an Activity or null.
     */
    @Override
    public final void reportLoad(JSONObject event, Object extra1, Object extra2, Object extra3) {
        int step = counter + 75;
        index = step % 128;
        int parity = step % 2;
        // handleStartWithExtra dispatches "load" with the extra kept, unlike the three-argument
        // handlers.
        handleStartWithExtra(event, (WebView) extra1, extra2, (Activity) extra3);
        int nextStep = index + 15;
        counter = nextStep % 128;
        if ((nextStep % 2 != 0 ? 0 : 1) != 0) {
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
     * Sends "webview.attach" through handleStop. extra1 and extra2 are cast to WebView and
     * Activity.
     */
    @Override
    public final void reportAttach(JSONObject event, Object extra1, Object extra2) {
        int step = index + 123;
        counter = step % 128;
        int branch = step % 2 != 0 ? 70 : 7;
        // handleStop dispatches the "attach" action with a null extra.
        handleStop(event, (WebView) extra1, (Activity) extra2);
        if (branch != 7) {
            try {
                ((CjClosure7) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int nextStep = counter + 39;
        index = nextStep % 128;
        if ((nextStep % 2 == 0 ? 95 : 0) != 95) {
            return;
        }
        try {
            int trap = 93 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Sends "webview.touch" through handleStart. extra1 and extra2 are cast to WebView and
     * Activity.
     */
    @Override
    public final void reportTouch(JSONObject event, Object extra1, Object extra2) {
        int step = index + 3;
        counter = step % 128;
        int branch = step % 2 != 0 ? 59 : 11;
        // handleStart dispatches the "touch" action, with null in the extra slot.
        handleStart(event, (WebView) extra1, (Activity) extra2);
        if (branch == 59) {
            try {
                ((CjClosure7) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int nextStep = counter + 59;
        index = nextStep % 128;
        if ((nextStep % 2 == 0 ? 1 : 0) != 0) {
            try {
                int trap = 33 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Sends "webview.focus" through handleEnd. extra1 and extra2 are cast to WebView and Activity.
     */
    @Override
    public final void reportFocus(JSONObject event, Object extra1, Object extra2) {
        int step = index + 17;
        counter = step % 128;
        int branch = step % 2 != 0 ? 1 : 0;
        // handleEnd dispatches the "focus" action with a null extra.
        handleEnd(event, (WebView) extra1, (Activity) extra2);
        if (branch == 1) {
            try {
                ((CjClosure7) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int nextStep = counter + 107;
        index = nextStep % 128;
        if ((nextStep % 2 == 0 ? 65 : 18) != 18) {
            try {
                ((CjClosure7) null).superHashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Sends "webview.resize". extra2 is kept untyped as the extra, and extra3 is cast to Activity.
     */
    @Override
    public final void reportResize(JSONObject event, Object extra1, Object extra2, Object extra3) {
        int step = index + 47;
        counter = step % 128;
        int branch = step % 2 != 0 ? 0 : 1;
        // handleStopWithExtra dispatches the "resize" action with the extra kept.
        handleStopWithExtra(event, (WebView) extra1, extra2, (Activity) extra3);
        if (branch == 0) {
            try {
                int trap = 80 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Sends "webview.detach" through handlePause. extra1 and extra2 are cast to WebView and
     * Activity.
     */
    @Override
    public final void reportDetach(JSONObject event, Object extra1, Object extra2) {
        int step = index + 61;
        counter = step % 128;
        int branch = step % 2 != 0 ? 27 : 63;
        // handlePause dispatches the "detach" action with a null extra.
        handlePause(event, (WebView) extra1, (Activity) extra2);
        if (branch == 27) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int nextStep = counter + 89;
        index = nextStep % 128;
        int parity = nextStep % 2;
    }

    /**
     * Sends "webview.scroll". extra2 is kept untyped as the extra, and extra3 is cast to Activity.
     */
    @Override
    public final void reportScroll(JSONObject event, Object extra1, Object extra2, Object extra3) {
        int step = counter + 31;
        index = step % 128;
        int branch = step % 2 == 0 ? 0 : 1;
        // handlePauseWithExtra dispatches the "scroll" action with the extra kept.
        handlePauseWithExtra(event, (WebView) extra1, extra2, (Activity) extra3);
        if (branch == 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int nextStep = counter + 45;
        index = nextStep % 128;
        if ((nextStep % 2 == 0 ? 24 : 75) != 75) {
            try {
                int trap = 20 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * The three-argument handlers all pass null as the extra, so script code always receives four
     * list elements with the activity at position 3.
     */
    @Override
    public final void handleStart(JSONObject event, WebView extra1, Activity extra2) {
        int step = counter + 51;
        index = step % 128;
        int parity = step % 2;
        dispatch("touch", event, extra1, null,
                extra2);
        int nextStep = index + 103;
        counter = nextStep % 128;
        if ((nextStep % 2 != 0 ? 1 : 0) != 1) {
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
     * Dispatches the "focus" action. The step is taken from counter twice, and both results
     * overwrite index.
     */
    @Override
    public final void handleEnd(JSONObject event, WebView extra1, Activity extra2) {
        int step = counter + 107;
        index = step % 128;
        int parity = step % 2;
        dispatch("focus", event, extra1, null, extra2);
        int nextStep = counter + 93;
        index = nextStep % 128;
        if ((nextStep % 2 == 0 ? 61 : 75) != 61) {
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
     * Dispatches the "scroll" action and keeps the untyped extra at list position 2.
     */
    @Override
    public final void handlePauseWithExtra(JSONObject event, WebView extra1, Object extra2, Activity extra3) {
        int step = counter + 113;
        index = step % 128;
        int parity = step % 2;
        dispatch("scroll", event, extra1, extra2, extra3);
        int nextStep = index + 23;
        counter = nextStep % 128;
        if ((nextStep % 2 != 0 ? 32 : 39) != 39) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Dispatches the "load" action. This handler steps only counter; dispatch then steps index.
     */
    @Override
    public final void handleStartWithExtra(JSONObject event, WebView extra1, Object extra2, Activity extra3) {
        int step = index + 111;
        counter = step % 128;
        dispatch("load",
                event, extra1, extra2, extra3);
    }

    /**
     * Dispatches the "click" action with a null extra, stepping counter before dispatch and index
     * after it.
     */
    @Override
    public final void handleResume(JSONObject event, WebView extra1, Activity extra2) {
        int step = index + 33;
        counter = step % 128;
        dispatch("click", event, extra1, null, extra2);
        int nextStep = counter + 109;
        index = nextStep % 128;
        int parity = nextStep % 2;
    }

    /**
     * Dispatches the "attach" action, stepping counter from index by one first.
     */
    @Override
    public final void handleStop(JSONObject event, WebView extra1, Activity extra2) {
        int step = index + 1;
        counter = step % 128;
        dispatch("attach", event, extra1,
                null, extra2);
    }

    /**
     * Dispatches the "resize" action and keeps the untyped extra at list position 2.
     */
    @Override
    public final void handleStopWithExtra(JSONObject event, WebView extra1, Object extra2, Activity extra3) {
        int step = counter + 53;
        index = step % 128;
        int parity = step % 2;
        dispatch("resize", event, extra1, extra2, extra3);
        int nextStep = counter + 69;
        index = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * Dispatches the "detach" action with a null extra.
     */
    @Override
    public final void handlePause(JSONObject event, WebView extra1, Activity extra2) {
        int step = counter + 1;
        index = step % 128;
        int parity = step % 2;
        dispatch("detach", event, extra1, null,
                extra2);
        int nextStep = counter + 123;
        index = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * Builds the full event name by prefixing "webview.", so "scroll" becomes "webview.scroll".
     * Arrays.asList returns a fixed-size list that keeps null entries, so a missing extra still
     * occupies position 2 and the activity stays at position 3.
     */
    private void dispatch(String eventName, JSONObject sourceInfo, WebView webView, Object extra, Activity parentRef) {
        ScriptContext.access$2600(this.scriptContext,
                new StringBuilder()
                .append("webview.").append(eventName).toString(), this.sync, false, Arrays.asList(sourceInfo, webView, extra, parentRef));
        int step = counter + 45;
        index = step % 128;
        int parity = step % 2;
    }

    /**
     * These statics are shared by every instance and every callback. They are read and written
     * without any lock.
     */
    private static int index = 1;
    private static boolean useFirstKey = true;
    private static int counter = 0;
    private static int keyOffset = 217;
    private static boolean useSecondKey = true;
    private static char[] keyChars = {};

    // Decodes an obfuscated string by reverse lookup in the key table.
    private static String decodeString(String key, int mask, int[] charIndexes, String byteKeyRaw) {
        try {
            byte[] byteKey = byteKeyRaw != null ? byteKeyRaw.getBytes("") : null;
            char[] keyArray = key != null ? key.toCharArray() : null;
            String result;
            // PairLock.first and PairLock.second are static fields used as the loop length and
            // position, so holding this lock stops concurrent decodes from overwriting each
            // other's loop state.
            synchronized (PairLock.lock) {
                char[] chars = keyChars;
                int offset = keyOffset;
                // Exactly one source is used, chosen by the static flags in this order: the byte
                // key, then the char key, then charIndexes.
                if (useFirstKey) {
                    char[] data = new char[PairLock.first = byteKey.length];
                    PairLock.second = 0;
                    while (PairLock.second < PairLock.first) {
                        // Reads the source from its last element to its first, so output position
                        // 0 comes from the final input element. This path adds mask, while the
                        // other two paths subtract it.
                        data[PairLock.second] = (char) (chars[byteKey[PairLock.first - 1 - PairLock.second] + mask] - offset);
                        PairLock.second++;
                    }
                    return new String(data);
                }
                if (useSecondKey) {
                    char[] data = new char[PairLock.first = keyArray.length];
                    PairLock.second = 0;
                    while (PairLock.second < PairLock.first) {
                        data[PairLock.second] = (char) (chars[keyArray[PairLock.first - 1 - PairLock.second] - mask] - offset);
                        PairLock.second++;
                    }
                    return new String(data);
                }
                char[] data = new char[PairLock.first = charIndexes.length];
                PairLock.second = 0;
                while (PairLock.second < PairLock.first) {
                    data[PairLock.second] = (char) (chars[charIndexes[PairLock.first - 1 - PairLock.second] - mask] - offset);
                    PairLock.second++;
                }
                result = new String(data);
            }
            return result;
        } catch (Throwable failure) {
            // Any failure, checked or unchecked, is rethrown as it is through sneakyThrow without
            // being wrapped.
            throw sneakyThrow(failure);
        }
    }

    /**
     * Throws the given throwable under a generic type, so the compiler treats checked exceptions
     * as unchecked. The declared RuntimeException return value is never produced.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    private int superHashCode() {
        return super.hashCode();
    }

}
