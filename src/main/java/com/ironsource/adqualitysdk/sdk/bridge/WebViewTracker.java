package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import org.json.JSONObject;

public final class WebViewTracker extends AbstractEventReporter {

    static int sequenceIndex;
    static int sequenceCounter = 1;
    private static long decodeKey = 2446043169683487303L;

    Class targetClass;
    private Map<WebView, WebViewInjector> webViewStates = new WeakHashMap<>();
    private Map<View, WebViewTracker> trackedViews = new WeakHashMap<>();
    private View.OnLayoutChangeListener layoutChangeListener;
    private ViewListener viewListener;

    private ViewPredicate visibilityChecker;
    TrackingConfig config;
    List<View> pendingViews;
    private Map<View, View.OnLayoutChangeListener> layoutListeners;

    static View.OnLayoutChangeListener access$2000(WebViewTracker tracker) {
        int add = sequenceCounter + 119;
        sequenceIndex = add % 128;
        boolean odd = add % 2 != 0;
        View.OnLayoutChangeListener listener = tracker.layoutChangeListener;
        if (odd) {
            int length = ((Object[]) null).length;
        }
        int add2 = sequenceCounter + 21;
        sequenceIndex = add2 % 128;
        if (add2 % 2 == 0) {
            return listener;
        }
        ((WebViewTracker) null).hashCode();
        return listener;
    }

    static TrackingConfig access$2600(WebViewTracker tracker) {
        int add = sequenceIndex + 107;
        sequenceCounter = add % 128;
        TrackingConfig result = tracker.config;
        int add2 = sequenceCounter + 123;
        sequenceIndex = add2 % 128;
        if (add2 % 2 != 0) {
            ((WebViewTracker) null).hashCode();
            return result;
        }
        return result;
    }

    static Map access$3300(WebViewTracker tracker) {
        int add = sequenceCounter + 71;
        sequenceIndex = add % 128;
        Map<View, View.OnLayoutChangeListener> map = tracker.layoutListeners;
        int add2 = sequenceCounter + 29;
        sequenceIndex = add2 % 128;
        if (add2 % 2 == 0) {
            return map;
        }
        int crash = 46 / 0;
        return map;
    }

    static void access$3800(Activity activity, View view, Class cls, boolean z, List list, List list2) {
        int add = sequenceCounter + 95;
        sequenceIndex = add % 128;
        findWebViews(activity, view, cls, z, list, list2);
        int add2 = sequenceCounter + 115;
        sequenceIndex = add2 % 128;
        if (add2 % 2 == 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    static List access$3900(WebViewTracker tracker) {
        int add = sequenceCounter + 25;
        sequenceIndex = add % 128;
        boolean odd = add % 2 != 0;
        List<View> list = tracker.pendingViews;
        if (odd) {
            ((WebViewTracker) null).hashCode();
        }
        return list;
    }

    static void access$4000(WebViewTracker tracker, List list) {
        int add = sequenceCounter + 61;
        sequenceIndex = add % 128;
        tracker.trackViews(list);
        int add2 = sequenceCounter + 57;
        sequenceIndex = add2 % 128;
    }

    static Class access$4100(WebViewTracker tracker) {
        int add = sequenceCounter + 57;
        sequenceIndex = add % 128;
        boolean odd = add % 2 != 0;
        Class cls = tracker.targetClass;
        if (odd) {
            int crash = 59 / 0;
        }
        int add2 = sequenceCounter + 43;
        sequenceIndex = add2 % 128;
        return cls;
    }

    @Override
    protected final String getKey(Object obj) {
        int step = sequenceIndex + 29;
        sequenceCounter = step % 128;
        String retVal = getDefaultTag();
        int add = sequenceIndex + 103;
        sequenceCounter = add % 128;
        return retVal;
    }

    WebViewTracker(JSONObject configJson, ViewPredicate visibilityChecker) {
        layoutListeners = new WeakHashMap<>();
        config = new TrackingConfig();
        pendingViews = new ArrayList<>();
        configure(configJson, visibilityChecker);
        registerListeners();
    }

    final void configure(JSONObject configJson, ViewPredicate visibilityChecker) {
        config = new TrackingConfig(configJson);
        this.visibilityChecker = visibilityChecker;
        int add = sequenceIndex + 91;
        sequenceCounter = add % 128;
        if (add % 2 == 0) {
            ((WebViewTracker) null).hashCode();
        }
    }

    private void registerListeners() {
        final WebViewTracker tracker = this;

        layoutChangeListener = new View.OnLayoutChangeListener() {
            private static char tableWidth = '\u0005';
            private static int invokeCount;
            private static int methodIndex2 = 1;
            private static char[] table = {};

            @Override
            public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                int add = invokeCount + 1;
                methodIndex2 = add % 128;
                try {
                    tracker.trackView(view);
                } catch (Throwable th) {
                    byte byteVal = (byte) (116 - TextUtils.indexOf("", '0'));
                    float minVolume = AudioTrack.getMinVolume();
                    ErrorReporter.report(decode(byteVal, 14 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                            "").intern(),
                            decode((byte) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 124),
                            Drawable.resolveOpacity(0, 0) + 23,
                            "")
                            .intern(), th, false);
                    return;
                }
                int add2 = methodIndex2 + 109;
                invokeCount = add2 % 128;
                if (add2 % 2 == 0) {
                    return;
                }
                int length = ((Object[]) null).length;
            }

            // Decodes an obfuscated string literal using a pair-substitution table.
            private static String decode(byte b, int length, String str) {
                char[] charArray = str != null ? str.toCharArray() : null;
                String result;
                synchronized (SyncState.lock) {
                    char[] alphabet = table;
                    char width = tableWidth;
                    char[] decoded = new char[length];
                    if (length % 2 != 0) {
                        length--;
                        decoded[length] = (char) (charArray[length] - b);
                    }
                    if (length > 1) {
                        SyncState.secondaryIndex = 0;
                        while (SyncState.secondaryIndex < length) {
                            SyncState.charKey = charArray[SyncState.secondaryIndex];
                            SyncState.charKeyAlt = charArray[SyncState.secondaryIndex + 1];
                            if (SyncState.charKey == SyncState.charKeyAlt) {
                                decoded[SyncState.secondaryIndex] = (char) (SyncState.charKey - b);
                                decoded[SyncState.secondaryIndex + 1] = (char) (SyncState.charKeyAlt - b);
                            } else {
                                SyncState.sizeHint = SyncState.charKey / width;
                                SyncState.primaryCount = SyncState.charKey % width;
                                SyncState.primaryIndex = SyncState.charKeyAlt / width;
                                SyncState.secondaryCount = SyncState.charKeyAlt % width;
                                if (SyncState.primaryCount == SyncState.secondaryCount) {
                                    SyncState.sizeHint = (SyncState.sizeHint + width - 1) % width;
                                    SyncState.primaryIndex = (SyncState.primaryIndex + width - 1) % width;
                                    int first = SyncState.sizeHint * width + SyncState.primaryCount;
                                    int second = SyncState.primaryIndex * width + SyncState.secondaryCount;
                                    decoded[SyncState.secondaryIndex] = alphabet[first];
                                    decoded[SyncState.secondaryIndex + 1] = alphabet[second];
                                } else if (SyncState.sizeHint == SyncState.primaryIndex) {
                                    SyncState.primaryCount = (SyncState.primaryCount + width - 1) % width;
                                    SyncState.secondaryCount = (SyncState.secondaryCount + width - 1) % width;
                                    int first = SyncState.sizeHint * width + SyncState.primaryCount;
                                    int second = SyncState.primaryIndex * width + SyncState.secondaryCount;
                                    decoded[SyncState.secondaryIndex] = alphabet[first];
                                    decoded[SyncState.secondaryIndex + 1] = alphabet[second];
                                } else {
                                    int first = SyncState.sizeHint * width + SyncState.secondaryCount;
                                    int second = SyncState.primaryIndex * width + SyncState.primaryCount;
                                    decoded[SyncState.secondaryIndex] = alphabet[first];
                                    decoded[SyncState.secondaryIndex + 1] = alphabet[second];
                                }
                            }
                            SyncState.secondaryIndex += 2;
                        }
                    }
                    result = new String(decoded);
                }
                return result;
            }
        };

        viewListener = new ViewListener() {
            @Override
            public final void onViewAdded(View view) {
                view.addOnLayoutChangeListener(layoutChangeListener);
                layoutListeners.put(view, layoutChangeListener);
            }

            @Override
            public final void onViewRemoved(View view) {
                view.removeOnLayoutChangeListener(layoutChangeListener);
                layoutListeners.remove(view);
            }
        };
        ViewTracker.getInstance().addListener(viewListener);
        int add = sequenceCounter + 19;
        sequenceIndex = add % 128;
        if (add % 2 != 0) {
            ((WebViewTracker) null).hashCode();
        }
    }

    final void release() {
        getKey((Object) null);
        ViewTracker.getInstance().removeListener(viewListener);
        Set<View> newKeySet = new HashSet<>(layoutListeners.keySet());
        layoutListeners.clear();
        Iterator<View> it = newKeySet.iterator();
        int add = sequenceCounter + 39;
        sequenceIndex = add % 128;
        while (it.hasNext()) {
            int add2 = sequenceIndex + 95;
            sequenceCounter = add2 % 128;
            it.next().removeOnLayoutChangeListener(layoutChangeListener);
        }
    }

    private static String getDefaultTag() {
        int add = sequenceCounter + 75;
        sequenceIndex = add % 128;
        if (add % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return null;
    }

    public final void trackView(View view) {
        int add = sequenceIndex + 15;
        sequenceCounter = add % 128;
        try {
            if (targetClass == null) {
                targetClass = Class.forName(config.targetClassName);
            }
            Activity currentActivity = ActivityTracker.getInstance().getCurrentActivity();
            if (currentActivity == null) {
                return;
            }
            if (!config.excludedActivities.isEmpty()) {
                Activity activity2 = ViewFinder.getActivity(view);
                if (activity2 != null && config.excludedActivities.contains(activity2.getClass().getName())) {
                    return;
                }
            }
            MainThreadHandler.postToBackground(new AaClosure3(this, currentActivity, view));
        } catch (Throwable th) {
            Logger.errorUnchecked(decryptString("",
                    1 - TextUtils.getTrimmedLength("")).intern(),
                    new StringBuilder()
                    .append(decryptString("",
                    View.MeasureSpec.getMode(0) + 1).intern()).append(config.targetClassName)
                    .append(decryptString("",
                    (ViewConfiguration.getEdgeSlop() >> 16) + 1).intern()).append(th.getLocalizedMessage()).toString());
            return;
        }
        int add2 = sequenceCounter + 111;
        sequenceIndex = add2 % 128;
        if (add2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    private void trackViews(List<View> list) {
        int add = sequenceIndex + 35;
        sequenceCounter = add % 128;
        int i = 0;
        while (i < list.size()) {
            int add2 = sequenceIndex + 21;
            sequenceCounter = add2 % 128;
            if (add2 % 2 != 0) {
                processView(list.get(i), config);
                i++;
                continue;
            }
            processView(list.get(i), config);
            i += 4;
        }
    }

    static void findWebViews(Activity activity, View view, Class cls, boolean z, List<Integer> list, List<View> list2) {
        int add = sequenceIndex + 1;
        sequenceCounter = add % 128;
        if (add % 2 == 0) {
            ((WebViewTracker) null).hashCode();
            if (view == null) {
                ViewFinder.findViewsInActivity(activity, cls, -1, null, false, z, list, list2);
                return;
            }
        } else if (view == null) {
            ViewFinder.findViewsInActivity(activity, cls, -1, null, false, z, list, list2);
            return;
        }
        ViewFinder.collectViews(view, cls, null, false, z, list, list2);
        int add2 = sequenceIndex + 23;
        sequenceCounter = add2 % 128;
        if (add2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    private void processView(View view, TrackingConfig trackingConfig) {
        if (!shouldTrack(view)) {
            return;
        }
        if (!trackingConfig.useSingleView) {
            Class<WebView> cls5 = WebView.class;
            List arrayList = new ArrayList<>();
            ViewFinder.findViewsInTree(view, cls5, false, trackingConfig.includeHidden, trackingConfig.viewIds, arrayList);
            if (view instanceof WebView) {
                int add = sequenceCounter + 75;
                sequenceIndex = add % 128;
                arrayList.add((WebView) view);
            }
            Iterator iterator = arrayList.iterator();
            while (iterator.hasNext()) {
                WebView webView = (WebView) iterator.next();
                if (trackedViews.get(webView) == null && webView.getClass().getName().startsWith(trackingConfig.classPrefix)) {
                    WebViewExtractor injector = new WebViewExtractor();
                    webViewStates.put(webView, injector);
                    String str = trackingConfig.scriptName;
                    List list;
                    if (!TextUtils.isEmpty(trackingConfig.urlPrefixes)) {
                        list = Arrays.asList(trackingConfig.urlPrefixes
                                .split(","));
                        int add2 = sequenceIndex + 89;
                        sequenceCounter = add2 % 128;
                    } else {
                        int add3 = sequenceCounter + 45;
                        sequenceIndex = add3 % 128;
                        if (add3 % 2 != 0) {
                            int crash = 91 / 0;
                        }
                        list = null;
                    }
                    injector.configure(str, list, trackingConfig.inject, trackingConfig.handleUrls, trackingConfig.trackNavigations);
                    injector.setDelegate(createJsCallback());
                    injector.trackView(webView);
                    injector.setHostName(Integer.toHexString(webView.hashCode()));
                    trackedViews.put(webView, this);
                }
            }
        } else {
            if (trackedViews.get(view) == null) {
                trackedViews.put(view, this);
                reportTouch(new JSONObject(), view, null);
                return;
            }
            if (trackingConfig.refreshEnabled) {
                reportTouch(new JSONObject(), view, null);
            }
        }
    }

    private WebViewListener<WebView, Activity> createJsCallback() {
        final WebViewTracker tracker = this;
        WebViewListener observer = new WebViewListener() {
            @Override
            public final void reportClick(JSONObject event, Object o1, Object o2) {
                WebView window = (WebView) o1;
                Activity activity = (Activity) o2;
                tracker.reportClick(event, window, activity);
            }

            @Override
            public final void reportLoad(JSONObject event, Object o1, Object o2, Object o3) {
                WebView window = (WebView) o1;
                Activity activity = (Activity) o3;
                tracker.reportLoad(event, window, o2, activity);
            }

            @Override
            public final void reportAttach(JSONObject event, Object o1, Object o2) {
                WebView window = (WebView) o1;
                Activity activity = (Activity) o2;
                tracker.reportAttach(event, window, activity);
            }

            @Override
            public final void reportTouch(JSONObject event, Object o1, Object o2) {
                WebView window = (WebView) o1;
                Activity activity = (Activity) o2;
                tracker.reportTouch(event, window, activity);
            }

            @Override
            public final void reportFocus(JSONObject event, Object o1, Object o2) {
                WebView window = (WebView) o1;
                Activity activity = (Activity) o2;
                tracker.reportFocus(event, window, activity);
            }

            @Override
            public final void reportResize(JSONObject event, Object o1, Object o2, Object o3) {
                WebView window = (WebView) o1;
                Activity activity = (Activity) o3;
                tracker.reportResize(event, window, o2, activity);
            }

            @Override
            public final void reportDetach(JSONObject event, Object o1, Object o2) {
                WebView window = (WebView) o1;
                Activity activity = (Activity) o2;
                tracker.reportDetach(event, window, activity);
            }

            @Override
            public final void reportScroll(JSONObject event, Object o1, Object o2, Object o3) {
                WebView window = (WebView) o1;
                Activity activity = (Activity) o3;
                tracker.reportScroll(event, window, o2, activity);
            }
        };
        int add = sequenceIndex + 71;
        sequenceCounter = add % 128;
        if (add % 2 != 0) {
            return observer;
        }
        int crash = 43 / 0;
        return observer;
    }

    private boolean shouldTrack(View view) {
        int add = sequenceCounter + 47;
        sequenceIndex = add % 128;
        if (visibilityChecker != null && !visibilityChecker.test(view)) {
            return false;
        }
        int add2 = sequenceIndex + 113;
        sequenceCounter = add2 % 128;
        if (add2 % 2 != 0) {
            return true;
        }
        int crash = 35 / 0;
        return true;
    }

    // Decodes an obfuscated string literal; the first four chars of the shuffled result act as the key.
    private static String decryptString(String encryptedData, int key) {
        char[] charArray = (char[]) (encryptedData != null ? encryptedData.toCharArray() : encryptedData);
        synchronized (CharShuffler.lock) {
            char[] decryptedChars = CharShuffler.shuffleChars(decodeKey, charArray, key);
            CharShuffler.scratchIndex = 4;
            while (CharShuffler.scratchIndex < decryptedChars.length) {
                CharShuffler.shuffleCounter = CharShuffler.scratchIndex - 4;
                decryptedChars[CharShuffler.scratchIndex] = (char)
                        (decryptedChars[CharShuffler.scratchIndex]
                                ^ decryptedChars[CharShuffler.scratchIndex % 4]
                                ^ (CharShuffler.shuffleCounter * decodeKey));
                CharShuffler.scratchIndex++;
            }
            return new String(decryptedChars, 4, decryptedChars.length - 4);
        }
    }

    public static final class TrackingConfig {

        static int callIndex = 1;
        private static boolean preferBytes = true;
        private static boolean preferChars = true;
        static int stateIndex;
        private static int keyShift = 117;
        private static char[] keyTable = {};
        private static char[] xorTable = {};
        private static long xorSeed = 2470984720110970443L;

        boolean mainThread;
        private boolean refreshEnabled;
        private boolean inject;
        private boolean useSingleView;
        boolean includeHidden;
        private boolean handleUrls;
        private String targetClassName;
        private String classPrefix;
        private String urlPrefixes;
        private boolean trackNavigations;
        private String scriptName;
        List<Integer> viewIds;
        private List<String> excludedActivities;

        static boolean access$2000(TrackingConfig trackingConfig) {
            int add = stateIndex + 77;
            callIndex = add % 128;
            boolean z = trackingConfig.trackNavigations;
            int add2 = callIndex + 29;
            stateIndex = add2 % 128;
            if (add2 % 2 == 0) {
                return z;
            }
            ((TrackingConfig) null).hashCode();
            return z;
        }

        static boolean access$2600(TrackingConfig trackingConfig) {
            int add = callIndex + 91;
            stateIndex = add % 128;
            boolean z = trackingConfig.handleUrls;
            int add2 = stateIndex + 5;
            callIndex = add2 % 128;
            if (add2 % 2 == 0) {
                int crash = 87 / 0;
                return z;
            }
            return z;
        }

        static boolean access$3300(TrackingConfig trackingConfig) {
            int add = stateIndex + 31;
            callIndex = add % 128;
            boolean even = add % 2 == 0;
            boolean z = trackingConfig.inject;
            if (even) {
                int length = ((Object[]) null).length;
            }
            return z;
        }

        static String access$3800(TrackingConfig trackingConfig) {
            int add = stateIndex + 65;
            callIndex = add % 128;
            boolean even = add % 2 == 0;
            String s = trackingConfig.urlPrefixes;
            if (even) {
                int crash = 49 / 0;
            }
            return s;
        }

        static String access$3900(TrackingConfig trackingConfig) {
            int add = callIndex + 87;
            stateIndex = add % 128;
            boolean odd = add % 2 != 0;
            String s = trackingConfig.classPrefix;
            if (odd) {
                int crash = 33 / 0;
            }
            int add2 = stateIndex + 31;
            callIndex = add2 % 128;
            return s;
        }

        static String access$4000(TrackingConfig trackingConfig) {
            int add = callIndex + 23;
            stateIndex = add % 128;
            String s = trackingConfig.scriptName;
            int add2 = stateIndex + 17;
            callIndex = add2 % 128;
            if (add2 % 2 != 0) {
                return s;
            }
            int crash = 3 / 0;
            return s;
        }

        static boolean access$4100(TrackingConfig trackingConfig) {
            int add = callIndex + 99;
            stateIndex = add % 128;
            boolean odd = add % 2 != 0;
            boolean z = trackingConfig.useSingleView;
            if (odd) {
                int crash = 55 / 0;
            }
            int add2 = callIndex + 41;
            stateIndex = add2 % 128;
            if (add2 % 2 != 0) {
                int length = ((Object[]) null).length;
                return z;
            }
            return z;
        }

        static boolean access$4200(TrackingConfig trackingConfig) {
            int add = callIndex + 5;
            stateIndex = add % 128;
            boolean z = trackingConfig.refreshEnabled;
            int add2 = callIndex + 95;
            stateIndex = add2 % 128;
            if (add2 % 2 == 0) {
                return z;
            }
            ((TrackingConfig) null).hashCode();
            return z;
        }

        static boolean access$4300(TrackingConfig trackingConfig) {
            int add = stateIndex + 41;
            callIndex = add % 128;
            boolean even = add % 2 == 0;
            boolean z = trackingConfig.mainThread;
            if (even) {
                int crash = 99 / 0;
            }
            return z;
        }

        static String access$4400(TrackingConfig trackingConfig) {
            int add = stateIndex + 17;
            callIndex = add % 128;
            String s = trackingConfig.targetClassName;
            int add2 = stateIndex + 19;
            callIndex = add2 % 128;
            return s;
        }

        static List access$4500(TrackingConfig trackingConfig) {
            int add = stateIndex + 7;
            callIndex = add % 128;
            boolean even = add % 2 == 0;
            List<Integer> list = trackingConfig.viewIds;
            if (even) {
                int crash = 74 / 0;
            }
            return list;
        }

        static List access$4600(TrackingConfig trackingConfig) {
            int add = callIndex + 81;
            stateIndex = add % 128;
            boolean odd = add % 2 != 0;
            List<String> list = trackingConfig.excludedActivities;
            if (odd) {
                int length = ((Object[]) null).length;
            }
            int add2 = callIndex + 11;
            stateIndex = add2 % 128;
            return list;
        }

        static boolean access$4700(TrackingConfig trackingConfig) {
            int add = stateIndex + 119;
            callIndex = add % 128;
            boolean z = trackingConfig.includeHidden;
            int add2 = callIndex + 21;
            stateIndex = add2 % 128;
            return z;
        }

        public TrackingConfig() {
            viewIds = new ArrayList<>();
            excludedActivities = new ArrayList<>();
        }

        public TrackingConfig(JSONObject configLoc) {
            viewIds = new ArrayList<>();
            excludedActivities = new ArrayList<>();
            setTargetClassName(configLoc.optString("containerClass"));
            setClassPrefix(configLoc.optString("webViewPrefix"));
            setScriptName(configLoc.optString("script"));
            setTrackNavigations(configLoc.optBoolean("trackNavigations"));
            setUrlPrefixes(configLoc.optString("urlPrefix"));
            setUseSingleView(configLoc.optBoolean("viewOnly"));
            setRefreshEnabled(configLoc.optBoolean("refresh"));
            setIncludeHidden(configLoc.optBoolean("includeHidden"));
            setInject(configLoc.optBoolean("inject", true));
            setHandleUrls(configLoc.optBoolean("handleUrls"));
            setMainThread(configLoc.optBoolean("mainThread", true));
            setViewIds(JsonUtils.toList(configLoc.optJSONArray("viewIds")));
            setExcludedActivities(JsonUtils.toList(configLoc.optJSONArray("ignoredActivities")));
        }

        private TrackingConfig setTargetClassName(String targetClassName) {
            int add = callIndex + 77;
            stateIndex = add % 128;
            if (add % 2 != 0) {
                this.targetClassName = targetClassName;
                int crash = 49 / 0;
            } else {
                this.targetClassName = targetClassName;
            }
            int add2 = stateIndex + 111;
            callIndex = add2 % 128;
            if (add2 % 2 != 0) {
                return this;
            }
            int crash = 14 / 0;
            return this;
        }

        private TrackingConfig setClassPrefix(String classPrefix) {
            int add = callIndex + 15;
            stateIndex = add % 128;
            this.classPrefix = classPrefix;
            int add2 = callIndex + 1;
            stateIndex = add2 % 128;
            return this;
        }

        private TrackingConfig setScriptName(String scriptName) {
            int add = stateIndex + 77;
            callIndex = add % 128;
            this.scriptName = scriptName;
            int add2 = callIndex + 85;
            stateIndex = add2 % 128;
            if (add2 % 2 != 0) {
                ((TrackingConfig) null).hashCode();
                return this;
            }
            return this;
        }

        private TrackingConfig setTrackNavigations(boolean trackNavigations) {
            int add = callIndex + 91;
            stateIndex = add % 128;
            if (add % 2 == 0) {
                this.trackNavigations = trackNavigations;
            } else {
                this.trackNavigations = trackNavigations;
                ((TrackingConfig) null).hashCode();
            }
            return this;
        }

        private TrackingConfig setUrlPrefixes(String urlPrefixes) {
            int add = stateIndex + 117;
            callIndex = add % 128;
            if (add % 2 == 0) {
                this.urlPrefixes = urlPrefixes;
                int length = ((Object[]) null).length;
            } else {
                this.urlPrefixes = urlPrefixes;
            }
            int add2 = callIndex + 119;
            stateIndex = add2 % 128;
            if (add2 % 2 != 0) {
                int crash = 38 / 0;
                return this;
            }
            return this;
        }

        private TrackingConfig setUseSingleView(boolean useSingleView) {
            int add = stateIndex + 7;
            callIndex = add % 128;
            this.useSingleView = useSingleView;
            int add2 = callIndex + 41;
            stateIndex = add2 % 128;
            return this;
        }

        private TrackingConfig setRefreshEnabled(boolean refreshEnabled) {
            int add = stateIndex + 85;
            callIndex = add % 128;
            if (add % 2 != 0) {
                this.refreshEnabled = refreshEnabled;
            } else {
                this.refreshEnabled = refreshEnabled;
                ((TrackingConfig) null).hashCode();
            }
            return this;
        }

        private TrackingConfig setIncludeHidden(boolean includeHidden) {
            int add = stateIndex + 87;
            callIndex = add % 128;
            if (add % 2 != 0) {
                this.includeHidden = includeHidden;
            } else {
                this.includeHidden = includeHidden;
                int length = ((Object[]) null).length;
            }
            return this;
        }

        private TrackingConfig setInject(boolean inject) {
            int add = callIndex + 33;
            stateIndex = add % 128;
            if (add % 2 == 0) {
                this.inject = inject;
            } else {
                this.inject = inject;
                ((TrackingConfig) null).hashCode();
            }
            return this;
        }

        private TrackingConfig setHandleUrls(boolean handleUrls) {
            int add = callIndex + 59;
            stateIndex = add % 128;
            this.handleUrls = handleUrls;
            int add2 = stateIndex + 29;
            callIndex = add2 % 128;
            return this;
        }

        private TrackingConfig setMainThread(boolean mainThread) {
            int add = callIndex + 109;
            stateIndex = add % 128;
            if (add % 2 != 0) {
                this.mainThread = mainThread;
                int crash = 68 / 0;
            } else {
                this.mainThread = mainThread;
            }
            int add2 = stateIndex + 63;
            callIndex = add2 % 128;
            return this;
        }

        private TrackingConfig setViewIds(List<Integer> viewIds) {
            int add = callIndex + 37;
            stateIndex = add % 128;
            if (add % 2 != 0) {
                int length = ((Object[]) null).length;
                if (viewIds == null) {
                    return this;
                }
            } else if (viewIds == null) {
                return this;
            }
            this.viewIds = viewIds;
            int add2 = callIndex + 63;
            stateIndex = add2 % 128;
            return this;
        }

        private TrackingConfig setExcludedActivities(List<String> excludedActivities) {
            int add = stateIndex + 49;
            callIndex = add % 128;
            if (excludedActivities != null) {
                int add2 = callIndex + 75;
                stateIndex = add2 % 128;
                boolean odd = add2 % 2 != 0;
                this.excludedActivities = excludedActivities;
                if (odd) {
                    int crash = 57 / 0;
                }
            }
            return this;
        }

        // Decodes an obfuscated config key from one of three encoded sources via a reversed table lookup.
        private static String decryptConfigString(int key, int[] indices, String target, String fallback) {
            try {
                byte[] targetBytes = (byte[]) (fallback != null ? fallback.getBytes("") : fallback);
                char[] indexChars = (char[]) (target != null ? target.toCharArray() : target);
                synchronized (PairLock.lock) {
                    char[] charTable = keyTable;
                    int shuffleKey = keyShift;
                    if (preferBytes) {
                        char[] result = new char[PairLock.first = targetBytes.length];
                        PairLock.second = 0;
                        while (PairLock.second < PairLock.first) {
                            result[PairLock.second] = (char) (charTable[targetBytes[PairLock.first - 1 - PairLock.second] + key] - shuffleKey);
                            PairLock.second++;
                        }
                        return new String(result);
                    }
                    if (preferChars) {
                        char[] result = new char[PairLock.first = indexChars.length];
                        PairLock.second = 0;
                        while (PairLock.second < PairLock.first) {
                            result[PairLock.second] = (char) (charTable[indexChars[PairLock.first - 1 - PairLock.second] - key] - shuffleKey);
                            PairLock.second++;
                        }
                        return new String(result);
                    }
                    char[] result = new char[PairLock.first = indices.length];
                    PairLock.second = 0;
                    while (PairLock.second < PairLock.first) {
                        result[PairLock.second] = (char) (charTable[indices[PairLock.first - 1 - PairLock.second] - key] - shuffleKey);
                        PairLock.second++;
                    }
                    return new String(result);
                }
            } catch (Throwable th) {
                throw rethrow(th);
            }
        }

        // Decodes an obfuscated config key by XOR against a table slice.
        private static String decryptKeyString(int length, char codeVal1, int offset) {
            synchronized (DecodeState.lock) {
                char[] result = new char[length];
                DecodeState.index = 0;
                while (DecodeState.index < length) {
                    result[DecodeState.index] = (char) (xorTable[DecodeState.index + offset]
                            ^ DecodeState.index * xorSeed ^ codeVal1);
                    DecodeState.index++;
                }
                return new String(result);
            }
        }

        private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
            throw (T) throwable;
        }
    }
}
