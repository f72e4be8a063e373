/*
 * Receives callbacks from a WebView bridge and turns each one into a report on the WebViewInjector
 * passed to the constructor. onBridgeMessage splits a bridge message into a command and a JSON
 * payload. It then sends the payload to the matching injector method, or to ErrorReporter for
 * "error". onUrlChanged filters navigations against the injector's prefix list and passes the ones
 * it keeps to sendEvent, which reports them through reportScroll. onPromptMessage wraps prompt
 * text and reports it through reportResize. The static counters are shared by every instance and
 * only pick between equivalent branches, and the two string builders serialize on shared locks.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

final class AcClosure
implements WebViewEventListener {
    /**
     * Static and shared by all instances; every update stores a value taken modulo 128, so it
     * stays in 0..127.
     */
    private static int callCount = 1;
    /**
     * Paired with callCount: each counter is advanced from the other's current value, and its
     * parity picks a branch.
     */
    private static int seed = 0;
    private static char[] charTable = new char[]{};
    /**
     * Subtracted from every character in decodeStringWithKey after the shift is added.
     */
    private static int charOffset = 160;
    /**
     * Receives every report built here; set once in the constructor.
     */
    private WebViewInjector injector;

    AcClosure(WebViewInjector webViewInjector) {
        this.injector = webViewInjector;
    }

    @Override
    public final void onBridgeMessage(WebView webView, String url, String message) {
        // The parity of seed + 105 picks the parsing branch, so which branch runs depends on
        // earlier calls across all instances.
        int counter = seed + 105;
        callCount = counter % 128;
        int branch = counter % 2 == 0 ? 84 : 73;
        int trueValue = 1;
        String command;
        String payload;
        if (branch != 84) {
            // The command is the text before the first character with code 63 ('?'), and the
            // payload is everything after it; a message without it makes indexOf return -1 and
            // substring throw.
            command = message.substring(0, message.indexOf(63));
            payload = message.substring(message.indexOf(63) + 1);
            // "ready" does the same work as onPageReady and ends the call without parsing any
            // JSON.
            if ((command.equals("ready") ? 0 : 1) == 0) {
                WebViewInjector.access$3900(this.injector, webView);
                return;
            }
        } else {
            command = message.substring(1, message.indexOf(32));
            payload = message.substring(message.indexOf(122) * 0);
            if ((command.equals(AcClosure.decodeString(false, "", new int[]{}).intern()) ? 27 : 99) == 27) {
                WebViewInjector.access$3900(this.injector, webView);
                return;
            }
        }
        // The commands are tested in order, and each branch that matches returns, so a message is
        // handled at most once; an unknown command falls through and nothing is reported.
        if (command.equals("displayed")) {
            JSONObject data = WebViewInjector.access$2600(payload);
            WebViewInjector webViewInjector = this.injector;
            // Displayed payloads go to addTrackingFields together with a tracker freshly created
            // for this WebView.
            webViewInjector.addTrackingFields(data, webView, webViewInjector.createTracker(webView));
            return;
        }
        if (command.equals("clicked")) {
            int loadCounter = callCount + 53;
            seed = loadCounter % 128;
            // Both parity branches make the same reportLoad call; only the branch taken after it
            // differs.
            if ((loadCounter % 2 != 0 ? 0 : trueValue) != 0) {
                JSONObject data = WebViewInjector.access$2600(payload);
                WebViewInjector webViewInjector = this.injector;
                // Clicks are reported through reportLoad; the third argument is read from the
                // injector through an accessor.
                webViewInjector.reportLoad(data, webView, WebViewInjector.access$3800(webViewInjector), this.injector.createTracker(webView));
                return;
            }
            JSONObject data = WebViewInjector.access$2600(payload);
            WebViewInjector webViewInjector = this.injector;
            webViewInjector.reportLoad(data, webView, WebViewInjector.access$3800(webViewInjector), this.injector.createTracker(webView));
            try {
                // Deliberately calls on a null receiver.
                ((AcClosure) null).baseHashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
        if (command.equals("event")) {
            int stripCounter = seed + 29;
            callCount = stripCounter % 128;
            int parity = stripCounter % 2;
            JSONObject data = WebViewInjector.access$2600(payload);
            // The stripped key is removed before the data is forwarded, so the rest of the payload
            // is reported exactly as the page sent it.
            data.remove(StringDecoder.STRIPPED_KEY);
            WebViewInjector webViewInjector = this.injector;
            webViewInjector.addTrackingFields(data, webView, webViewInjector.createTracker(webView));
            return;
        }
        if ((command.equals("error") ? 81 : 74) == 81) {
            JSONObject data = WebViewInjector.access$2600(payload);
            // Missing fields come back from optString as empty strings rather than null, so the
            // report call always gets four strings.
            String first = data.optString("tag");
            ErrorReporter.report(first,
                    data.optString("message"),
                    data.optString("id"),
                    data.optString("stack"));
        }
    }

    @Override
    public final void onUrlChanged(WebView webView, String url, boolean flag) {
        // While the accessor returns false, URL changes are ignored completely.
        if (!WebViewInjector.access$3300(this.injector)) {
            return;
        }
        filter: {
            // A null prefix list skips the labeled block and reports every URL through the
            // sendEvent call after it.
            if ((WebViewInjector.access$2000(this.injector) != null ? 98 : 81) == 98) {
                int counter = seed + 103;
                callCount = counter % 128;
                if ((counter % 2 == 0 ? 34 : 11) != 11) {
                    boolean empty = WebViewInjector.access$2000(this.injector).isEmpty();
                    int emptyMarker;
                    try {
                        ((AcClosure) null).baseHashCode();
                        emptyMarker = empty ? 24 : 18;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (emptyMarker == 24) {
                        // Leaving the block with an empty prefix list also means every URL is
                        // reported.
                        break filter;
                    }
                } else if (WebViewInjector.access$2000(this.injector).isEmpty()) {
                    break filter;
                }
                // Only report urls that start with one of the configured prefixes.
                Iterator iterator = WebViewInjector.access$2000(this.injector).iterator();
                do {
                    if (!iterator.hasNext()) {
                        return;
                    }
                } while (!url.startsWith((String) iterator.next()));
                this.sendEvent(webView, url, flag);
                return;
            }
        }
        this.sendEvent(webView, url, flag);
        int counter = callCount + 59;
        seed = counter % 128;
        if ((counter % 2 != 0 ? 0 : 1) != 1) {
            try {
                int unused = 52 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override
    public final void onPageReady(WebView webView) {
        // Both branches call the same ready handler on the injector.
        int counter = seed + 67;
        callCount = counter % 128;
        if ((counter % 2 == 0 ? 57 : 91) != 91) {
            WebViewInjector.access$3900(this.injector, webView);
            try {
                int unused = 13 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            WebViewInjector.access$3900(this.injector, webView);
        }
    }

    private void sendEvent(WebView webView, String url, boolean flag) {
        // Builds a navigation event holding the new URL and the WebView's original URL.
        JSONObject event = new JSONObject();
        try {
            event.put(StringDecoder.URL_KEY, url);
            event.put(StringDecoder.TYPE_KEY, "navigation");
            event.put(StringDecoder.ORIGINAL_URL_KEY, webView.getOriginalUrl());
            // The flag key is written only when flag is true; the parity of callCount + 73 decides
            // whether true or false is stored.
            if (flag) {
                int counter = callCount + 73;
                seed = counter % 128;
                if (counter % 2 != 0) {
                    event.put(StringDecoder.FLAG_KEY, false);
                } else {
                    event.put(StringDecoder.FLAG_KEY, true);
                }
                int nextCounter = callCount + 91;
                seed = nextCounter % 128;
                int parity = nextCounter % 2;
            }
        }
        catch (JSONException jSONException) {
            // A JSON failure is only logged, and the event is still reported below with whatever
            // fields were already set.
            Logger.errorUnchecked(AcClosure.decodeString(true, null, new int[]{}).intern(),
                    new StringBuilder()
                    .append(AcClosure.decodeStringWithKey(TextUtils.getTrimmedLength("") + 18, false, "",
                    ExpandableListView.getPackedPositionChild(0L) + 254, 27 - TextUtils.indexOf("", "")).intern())
                    .append(jSONException.getLocalizedMessage()).toString());
        }
        WebViewInjector webViewInjector = this.injector;
        // Navigations are reported through reportScroll, using the same argument pattern as the
        // click branch.
        webViewInjector.reportScroll(event, webView, WebViewInjector.access$3800(webViewInjector), this.injector.createTracker(webView));
    }

    @Override
    public final void onPromptMessage(WebView webView, String message) {
        int zero = 0;
        try {
            // The prompt text and its type are placed in an inner object, which is nested under
            // the payload key of the outer object that gets reported.
            JSONObject content = new JSONObject();
            content.put(StringDecoder.MESSAGE_KEY, message);
            content.put(StringDecoder.PROMPT_TYPE_KEY, StringDecoder.PROMPT_TYPE_VALUE);
            JSONObject wrapper = new JSONObject();
            wrapper.put(StringDecoder.PAYLOAD_KEY, content);
            // Passes this object as the listener argument, unlike the other report calls, which
            // pass a value read from the injector.
            this.injector.reportResize(wrapper, webView, this, this.injector.createTracker(webView));
        }
        catch (Exception exception) {
            // Any failure while building or reporting is handed to ErrorReporter, and the method
            // returns early.
            ErrorReporter.report(AcClosure.decodeString(true, null, new int[]{}).intern(),
                    AcClosure.decodeString(true, null, new int[]{}).intern(), exception, false);
            return;
        }
        int counter = seed + 55;
        callCount = counter % 128;
        if ((counter % 2 != 0 ? 1 : zero) != 1) {
            try {
                ((AcClosure) null).baseHashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    // Rebuilds a string from the character table: optional mask step, rotation, reversal and offset.
    private static String decodeString(boolean reverse, String mask, int[] params) {
        try {
            // A null mask skips the mask step entirely.
            byte[] maskBytes = (byte[]) (mask != null ? mask.getBytes("") : mask);
            String result;
            // Held for the whole build because the loop index is the static
            // SharedLock.sharedCount, which other callers also use.
            synchronized (SharedLock.lock) {
                int start = params[0];
                int length = params[1];
                int subtract = params[2];
                int rotation = params[3];
                char[] table = charTable;
                char[] chars = new char[length];
                // params must hold start, length, subtract amount and rotation, and start + length
                // must fit inside charTable.
                System.arraycopy(table, start, chars, 0, length);
                if (maskBytes != null) {
                    char[] decoded = new char[length];
                    SharedLock.sharedCount = 0;
                    char previous = '\0';
                    while (SharedLock.sharedCount < length) {
                        if (maskBytes[SharedLock.sharedCount] == 1) {
                            // Each output character is twice the input, plus the mask bit, minus
                            // the previous output character. Example: inputs 40 and 50 with mask
                            // bits 1 and 0 give 81 and then 100 - 81 = 19.
                            decoded[SharedLock.sharedCount] = (char) ((chars[SharedLock.sharedCount] << 1) + 1 - previous);
                        } else {
                            decoded[SharedLock.sharedCount] = (char) ((chars[SharedLock.sharedCount] << 1) - previous);
                        }
                        previous = decoded[SharedLock.sharedCount];
                        SharedLock.sharedCount++;
                    }
                    chars = decoded;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    // Left rotation by rotation places: for "abcde" with rotation 2, the first two
                    // characters move to the end and the result is "cdeab".
                    int tail = length - rotation;
                    System.arraycopy(copy, 0, chars, tail, rotation);
                    System.arraycopy(copy, rotation, chars, 0, tail);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    SharedLock.sharedCount = 0;
                    while (SharedLock.sharedCount < length) {
                        reversed[SharedLock.sharedCount] = chars[length - SharedLock.sharedCount - 1];
                        SharedLock.sharedCount++;
                    }
                    chars = reversed;
                }
                if (subtract > 0) {
                    SharedLock.sharedCount = 0;
                    while (SharedLock.sharedCount < length) {
                        // Reads the amount again from params[2], the same value as subtract.
                        chars[SharedLock.sharedCount] = (char) (chars[SharedLock.sharedCount] - params[2]);
                        SharedLock.sharedCount++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Erasure turns the cast to T into a cast to Throwable, so any checked exception passes
     * through unchecked; the return type lets callers write throw sneakyThrow(t).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    // Shifts each source character, then optionally rotates and reverses the result.
    private static String decodeStringWithKey(int rotation, boolean reverse, String source, int shift, int length) {
        // source must have at least length characters, or the loop throws
        // ArrayIndexOutOfBoundsException.
        char[] sourceChars = (char[]) (source != null ? source.toCharArray() : source);
        String result;
        // Serialized on SharedState.lock because the loop index and character holders are static
        // fields.
        synchronized (SharedState.lock) {
            char[] chars = new char[length];
            SharedState.countB = 0;
            while (SharedState.countB < length) {
                SharedState.countC = sourceChars[SharedState.countB];
                // Each character becomes source + shift - charOffset; for example, a source value
                // of 200 with shift 253 becomes 200 + 253 - 160 = 293.
                chars[SharedState.countB] = (char) (SharedState.countC + shift);
                chars[SharedState.countB] -= charOffset;
                SharedState.countB++;
            }
            if (rotation > 0) {
                SharedState.countA = rotation;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                // Same left rotation as in decodeString, followed by an optional reversal.
                System.arraycopy(copy, 0, chars, length - SharedState.countA, SharedState.countA);
                System.arraycopy(copy, SharedState.countA, chars, 0, length - SharedState.countA);
            }
            if (reverse) {
                char[] reversed = new char[length];
                SharedState.countB = 0;
                while (SharedState.countB < length) {
                    reversed[SharedState.countB] = chars[length - SharedState.countB - 1];
                    SharedState.countB++;
                }
                chars = reversed;
            }
            result = new String(chars);
        }
        return result;
    }

    /**
     * Returns Object's identity hash, skipping any override.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
