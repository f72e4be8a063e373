/*
 * Tracks a set of WebViews and can run a page script in each one. Each WebView is mapped, weakly,
 * to a monitor built with a fixed bridge scheme, and each gets its own event listener. The first
 * monitor tracked becomes the current one, which getWebView and getTrackerState read. configure
 * must run before trackView, because refreshView reads the inject flag and pageScript. When inject
 * is on and a view's monitor reports intercepting, the script runs when the view is tracked and
 * again on each layout change. Touch and focus reports adjust the event JSON before passing it to
 * the superclass.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.IBinder;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps a monitor and a listener for every tracked WebView and refreshes a view when its layout changes.
 */
public abstract class WebViewInjector<T> extends AbstractEventReporter implements View.OnLayoutChangeListener {
    /**
     * Set only by configure; read by other code through access$3300.
     */
    boolean trackNavigations;
    /**
     * Set by configure and returned as the same list by access$2000; nothing in this class reads
     * it otherwise.
     */
    List<String> urlPrefixes;
    /**
     * In decodeString this is subtracted from every character after the caller's offset has been
     * added.
     */
    private static int xorKey = 127;
    /**
     * Keys are held weakly, so a WebView that is no longer reachable elsewhere can leave the map
     * without release being called.
     */
    private Map<WebView, WebViewMonitor> trackedViews = new WeakHashMap<>();
    /**
     * Holds one listener per view added by trackView, so release can detach them from the
     * monitors.
     */
    private List<WebViewEventListener> listeners = new ArrayList<>();
    /**
     * Holds the first monitor tracked since the last release; later views never replace it.
     */
    private WebViewMonitor currentTracker;
    private PageScript pageScript;
    private String hostName;
    private boolean inject;
    private boolean handleUrls;
    /**
     * These counters and the next one are recomputed modulo 128 in most methods, so they stay in
     * 0..127; they carry no tracked-view data.
     */
    static int stateCounterA = 0;
    static int stateCounterB = 1;

    /**
     * Returns the stored prefix list itself, not a copy.
     */
    static List access$2000(WebViewInjector injector) {
        stateCounterA = (stateCounterB + 13) % 128;
        List urls = injector.urlPrefixes;
        stateCounterB = (stateCounterA + 109) % 128;
        return urls;
    }

    /**
     * Delegates to parseJson, so the result is never null.
     */
    static JSONObject access$2600(String json) {
        stateCounterB = (stateCounterA + 71) % 128;
        JSONObject jsonObject = parseJson(json);
        stateCounterA = (stateCounterB + 99) % 128;
        return jsonObject;
    }

    static boolean access$3300(WebViewInjector injector) {
        stateCounterB = (stateCounterA + 109) % 128;
        boolean even = stateCounterB % 2 == 0;
        boolean clicks = injector.trackNavigations;
        if (even) {
            int length = ((Object[]) null).length;
        }
        stateCounterA = (stateCounterB + 97) % 128;
        return clicks;
    }

    /**
     * Returns null when no view has been tracked since the last release.
     */
    static WebViewClientHolder access$3800(WebViewInjector injector) {
        stateCounterA = (stateCounterB + 121) % 128;
        WebViewClientHolder holder = injector.getTrackerState();
        stateCounterA = (stateCounterB + 9) % 128;
        return holder;
    }

    /**
     * The view should already be tracked, because refreshView reads its monitor from the map
     * without a null check.
     */
    static void access$3900(WebViewInjector injector, WebView webView) {
        int counter = stateCounterB + 13;
        stateCounterA = counter % 128;
        injector.refreshView(webView);
        if (counter % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        stateCounterB = (stateCounterA + 3) % 128;
    }

    /**
     * Casts the view to WebView, so any other view type throws ClassCastException; the cast to T
     * is unchecked and is not verified here.
     */
    @Override
    public final void reportTouch(JSONObject eventData, Object view, Object tracker) {
        int counter = stateCounterA + 25;
        stateCounterB = counter % 128;
        addTrackingFields(eventData, (WebView) view, (T) tracker);
        if (counter % 2 == 0) {
            int quotient = 37 / 0;
        }
    }

    /**
     * Same casts as reportTouch, but the event goes through stripTrackingKey instead.
     */
    @Override
    public final void reportFocus(JSONObject eventData, Object view, Object tracker) {
        stateCounterB = (stateCounterA + 101) % 128;
        stripTrackingKey(eventData, (WebView) view, (T) tracker);
        stateCounterA = (stateCounterB + 53) % 128;
        if (stateCounterA % 2 != 0) {
            int quotient = 2 / 0;
        }
    }

    /**
     * Subclasses supply a tracker object of type T for a given view.
     */
    abstract T createTracker(WebView webView);

    /**
     * Each call replaces pageScript. handleUrls is read only when a view is first tracked, so
     * views that are already tracked keep the value their monitor was built with.
     */
    final void configure(String script, List<String> urlPrefixes, boolean inject, boolean handleUrls, boolean trackNavigations) {
        this.inject = inject;
        this.handleUrls = handleUrls;
        pageScript = new PageScript(script);
        this.trackNavigations = trackNavigations;
        this.urlPrefixes = urlPrefixes;
        stateCounterB = (stateCounterA + 25) % 128;
        if (stateCounterB % 2 == 0) {
            int quotient = 57 / 0;
        }
    }

    /**
     * Listeners must be removed before listeners.clear(), since that list is the only reference to
     * them. Every listener is removed from every monitor, which also covers each view's own
     * listener.
     */
    public final void release() {
        for (WebView webView : trackedViews.keySet()) {
            webView.removeOnLayoutChangeListener(this);
            final WebViewMonitor webViewMonitor = trackedViews.get(webView);
            for (WebViewEventListener listener : listeners) {
                webViewMonitor.removeListener(listener);
                stateCounterA = (stateCounterB + 123) % 128;
            }
        }
        listeners.clear();
        currentTracker = null;
        trackedViews.clear();
        stateCounterB = (stateCounterA + 29) % 128;
    }

    /**
     * Returns the view of the first tracked monitor, or null if nothing is tracked.
     */
    public final WebView getWebView() {
        stateCounterB = (stateCounterA + 75) % 128;
        if (stateCounterB % 2 == 0) {
            ((WebViewInjector) null).superHashCode();
        }
        if (currentTracker != null) {
            stateCounterB = (stateCounterA + 15) % 128;
            WebView webView = currentTracker.getWebView();
            stateCounterA = (stateCounterB + 87) % 128;
            return webView;
        }
        stateCounterA = (stateCounterB + 55) % 128;
        if (stateCounterA % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return null;
    }

    final WebViewClientHolder getTrackerState() {
        if (currentTracker != null) {
            stateCounterA = (stateCounterB + 101) % 128;
            WebViewClientHolder tracker;
            if (stateCounterA % 2 == 0) {
                tracker = currentTracker.getClientHolder();
            } else {
                tracker = currentTracker.getClientHolder();
                ((WebViewInjector) null).superHashCode();
            }
            return tracker;
        }
        stateCounterB = (stateCounterA + 81) % 128;
        return null;
    }

    /**
     * A null view or one already in the map is ignored, so each view gets at most one monitor, one
     * listener and one layout registration.
     */
    public final void trackView(WebView webView) {
        if (webView != null) {
            stateCounterB = (stateCounterA + 103) % 128;
            if (stateCounterB % 2 == 0) {
                boolean tracked = trackedViews.containsKey(webView);
                ((WebViewInjector) null).superHashCode();
                if (tracked) {
                    return;
                }
            } else if (trackedViews.containsKey(webView)) {
                return;
            }
            stateCounterA = (stateCounterB + 45) % 128;
            final String decoded = "bridge://";
            WebViewMonitor monitor = WebViewMonitor.obtain(webView, decoded, handleUrls);
            if (currentTracker == null) {
                currentTracker = monitor;
            }
            // The view must be in the map before refreshView, which looks its monitor up there.
            trackedViews.put(webView, monitor);
            WebViewEventListener listener = getDelegate();
            listeners.add(listener);
            monitor.addListener(listener);
            // Refreshing now means the script can run without waiting for the first layout change;
            // the layout listener then handles later changes.
            refreshView(webView);
            webView.addOnLayoutChangeListener(this);
        }
    }

    /**
     * Refreshes only WebViews present in trackedViews. Any Throwable is passed to ErrorReporter
     * instead of propagating into the view's layout pass.
     */
    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        try {
            if (view instanceof WebView) {
                stateCounterA = (stateCounterB + 79) % 128;
                if (!trackedViews.containsKey(view)) {
                    return;
                }
                stateCounterA = (stateCounterB + 113) % 128;
                refreshView((WebView) view);
                stateCounterA = (stateCounterB + 3) % 128;
            }
        } catch (Throwable error) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            String first = decodeString(16 + Gravity.getAbsoluteGravity(0, 0), false, "", 224 - Gravity.getAbsoluteGravity(0, 0), 17 - (elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1))).intern();
            int rotation = 2 + KeyEvent.getDeadChar(0, 0);
            int offset = 223 - (byte) KeyEvent.getModifierMetaStateMask();
            long threadTime = SystemClock.currentThreadTimeMillis();
            ErrorReporter.report(first, decodeString(rotation, false, "", offset, 24 - (threadTime < -1L ? -1 : (threadTime == -1L ? 0 : 1))).intern(), error, false);
        }
    }

    /**
     * A null list is ignored. trackView skips null elements and repeated views, so duplicates are
     * tracked only once.
     */
    public final void trackViews(List<WebView> webViews) {
        stateCounterB = (stateCounterA + 67) % 128;
        if (webViews != null) {
            Iterator<WebView> iterator = webViews.iterator();
            stateCounterA = (stateCounterB + 35) % 128;
            while (iterator.hasNext()) {
                trackView(iterator.next());
            }
        }
        stateCounterA = (stateCounterB + 61) % 128;
        if (stateCounterA % 2 != 0) {
            int quotient = 49 / 0;
        }
    }

    /**
     * Each call builds a new AcClosure bound to this injector; it is never shared between views.
     */
    private WebViewEventListener getDelegate() {
        final WebViewEventListener webViewEventListener = new AcClosure(this);
        stateCounterA = (stateCounterB + 25) % 128;
        if (stateCounterA % 2 != 0) {
            ((WebViewInjector) null).superHashCode();
        }
        return webViewEventListener;
    }

    /**
     * The script runs only when inject is set and this view's monitor reports that it is
     * intercepting; otherwise nothing happens.
     */
    final void refreshView(WebView webView) {
        stateCounterA = (stateCounterB + 123) % 128;
        WebViewMonitor tracker = trackedViews.get(webView);
        if (stateCounterA % 2 != 0) {
            int quotient = 49 / 0;
        }
        if (inject) {
            if (tracker.isIntercepting()) {
                stateCounterA = (stateCounterB + 77) % 128;
                if (stateCounterA % 2 != 0) {
                    runScript(webView);
                    int length = ((Object[]) null).length;
                } else {
                    runScript(webView);
                }
            }
        }
        stateCounterA = (stateCounterB + 117) % 128;
        if (stateCounterA % 2 != 0) {
            ((WebViewInjector) null).superHashCode();
        }
    }

    /**
     * Runs the script from the most recent configure call in the given view.
     */
    private void runScript(WebView webView) {
        stateCounterA = (stateCounterB + 13) % 128;
        if (!(stateCounterA % 2 != 0)) {
            pageScript.runIn(webView);
        } else {
            pageScript.runIn(webView);
            int quotient = 60 / 0;
        }
        stateCounterB = (stateCounterA + 101) % 128;
        if (stateCounterB % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Accepts only "=" followed by URL-encoded JSON; "=%7B%22a%22%3A1%7D" decodes to {"a":1}. A
     * missing prefix, an empty decoded string, a null input or a parse error all yield a new empty
     * JSONObject, and errors are logged.
     */
    private static JSONObject parseJson(String json) {
        String string;
        stateCounterA = (stateCounterB + 59) % 128;
        try {
            string = "=";
            if (json.startsWith(string)) {
                final String substring = json.substring(1);
                string = "UTF-8";
                final String decode = URLDecoder.decode(substring, string);
                if (!(TextUtils.isEmpty(decode))) {
                    return new JSONObject(decode);
                }
            }
        } catch (Exception error) {
            Logger.errorUnchecked("WebViewInjector", "bridge payload is not JSON", error);
        }
        final JSONObject jsonObject = new JSONObject();
        stateCounterA = (stateCounterB + 29) % 128;
        if ((stateCounterA % 2) != 0) {
            int quotient = 82 / 0;
        }
        return jsonObject;
    }

    /**
     * The stored name is what getKey returns.
     */
    public final void setHostName(String hostname) {
        stateCounterB = (stateCounterA + 3) % 128;
        hostName = hostname;
        stateCounterB = (stateCounterA + 19) % 128;
        if ((stateCounterB % 2) == 0) {
            int quotient = 44 / 0;
        }
    }

    /**
     * Ignores its argument and returns the name last set by setHostName, which is null until that
     * is called.
     */
    @Override
    public final String getKey(Object obj) {
        stateCounterA = (stateCounterB + 29) % 128;
        final String s = hostName;
        stateCounterA = (stateCounterB + 65) % 128;
        return s;
    }

    /**
     * A null view leaves the JSON unchanged. When the view has no window token, the flag is stored
     * as false.
     */
    private static void putViewAttached(final JSONObject jsonObject, final WebView webView) {
        stateCounterB = (stateCounterA + 55) % 128;
        if (stateCounterB % 2 == 0) {
            ((WebViewInjector) null).superHashCode();
        }
        if (webView == null) {
            return;
        }
        String key = StringDecoder.VIEW_ATTACHED;
        IBinder windowToken = webView.getWindowToken();
        boolean attached = true;
        if (windowToken != null) {
            stateCounterA = (stateCounterB + 113) % 128;
            if (stateCounterA % 2 != 0) {
                attached = false;
            }
        } else {
            attached = false;
        }
        // A failed put is swallowed so the report still proceeds without the flag.
        try {
            jsonObject.put(key, attached);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Adds the attached flag before calling the superclass, so the superclass sees it in the
     * event.
     */
    public final void addTrackingFields(JSONObject eventData, WebView webView, T tracker) {
        stateCounterB = (stateCounterA + 99) % 128;
        if (stateCounterB % 2 == 0) {
            putViewAttached(eventData, webView);
            super.reportTouch(eventData, webView, tracker);
            int quotient = 11 / 0;
        } else {
            putViewAttached(eventData, webView);
            super.reportTouch(eventData, webView, tracker);
        }
        stateCounterA = (stateCounterB + 87) % 128;
        if ((stateCounterA % 2) != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Removes the target key before the superclass handles the focus event; if the key is absent,
     * remove does nothing.
     */
    private void stripTrackingKey(JSONObject eventData, WebView webView, T tracker) {
        stateCounterA = (stateCounterB + 95) % 128;
        if ((stateCounterA % 2) != 0) {
            eventData.remove(StringDecoder.TARGET_KEY);
            super.reportFocus(eventData, webView, tracker);
            int length = ((Object[]) null).length;
        } else {
            eventData.remove(StringDecoder.TARGET_KEY);
            super.reportFocus(eventData, webView, tracker);
        }
        stateCounterA = (stateCounterB + 47) % 128;
        if (stateCounterA % 2 != 0) {
            int quotient = 34 / 0;
        }
    }

    // Shifts every char by the offset, then optionally rotates and reverses the result.
    private static String decodeString(int rotation, boolean isReversed, String input, int xorValue, int length) {
        // The length argument must not exceed the input length, since each index below length is
        // read from encodedChars.
        char[] encodedChars = input == null ? null : input.toCharArray();
        String decoded;
        // The loop indices live in shared static fields, so the whole decode holds
        // SharedState.lock.
        synchronized (SharedState.lock) {
            char[] result = new char[length];
            SharedState.countB = 0;
            while (SharedState.countB < length) {
                SharedState.countC = encodedChars[SharedState.countB];
                // Each output character is input + xorValue - xorKey in 16-bit char arithmetic;
                // for example 100 with an offset of 130 gives 100 + 130 - 127 = 103.
                result[SharedState.countB] = (char) (SharedState.countC + xorValue);
                result[SharedState.countB] -= (char) WebViewInjector.xorKey;
                ++SharedState.countB;
            }
            // Rotates left by rotation, which must not exceed length; with length 5 and rotation
            // 2, "abcde" becomes "cdeab".
            if (rotation > 0) {
                SharedState.countA = rotation;
                char[] temp = new char[length];
                System.arraycopy(result, 0, temp, 0, length);
                System.arraycopy(temp, 0, result, length - SharedState.countA, SharedState.countA);
                System.arraycopy(temp, SharedState.countA, result, 0, length - SharedState.countA);
            }
            // Reversal is applied after the rotation, so "cdeab" becomes "baedc".
            if (isReversed) {
                char[] reversed = new char[length];
                SharedState.countB = 0;
                while (SharedState.countB < length) {
                    reversed[SharedState.countB] = result[length - SharedState.countB - 1];
                    SharedState.countB++;
                }
                result = reversed;
            }
            decoded = new String(result);
        }
        return decoded;
    }

    /**
     * Calls the superclass hashCode rather than any override declared in subclasses.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
