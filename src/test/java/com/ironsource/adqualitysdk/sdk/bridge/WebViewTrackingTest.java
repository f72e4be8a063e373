package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WebViewTrackingTest {

    public static class AdContainer extends FrameLayout {
        public AdContainer(Context context, int id) {
            super(context);
            setId(id);
        }
    }

    // Counts the scripts put into its page.
    public static class CountingWebView extends WebView {
        int scripts;

        public CountingWebView(Context context) {
            super(context);
        }

        @Override
        public void evaluateJavascript(String script, ValueCallback<String> callback) {
            scripts++;
        }
    }

    // Records each report: name, event, view, extra, target, thread.
    static final class Recorder implements WebViewListener<Object, Object> {
        final List<Object[]> reports = new ArrayList<>();

        private void add(String name, JSONObject event, Object view, Object extra, Object target) {
            reports.add(new Object[]{name, event, view, extra, target, Thread.currentThread()});
        }

        Object[] last() {
            return reports.get(reports.size() - 1);
        }

        public void reportTouch(JSONObject e, Object v, Object t) { add("touch", e, v, null, t); }
        public void reportFocus(JSONObject e, Object v, Object t) { add("focus", e, v, null, t); }
        public void reportLoad(JSONObject e, Object v, Object x, Object t) { add("load", e, v, x, t); }
        public void reportScroll(JSONObject e, Object v, Object x, Object t) { add("scroll", e, v, x, t); }
        public void reportResize(JSONObject e, Object v, Object x, Object t) { add("resize", e, v, x, t); }
        public void reportClick(JSONObject e, Object v, Object t) { add("click", e, v, null, t); }
        public void reportAttach(JSONObject e, Object v, Object t) { add("attach", e, v, null, t); }
        public void reportDetach(JSONObject e, Object v, Object t) { add("detach", e, v, null, t); }
    }

    // What WebView hands to shouldOverrideUrlLoading for a link.
    private static WebResourceRequest request(final String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    private static boolean open(WebView webView, String url) {
        return webView.getWebViewClient().shouldOverrideUrlLoading(webView, request(url));
    }

    private static void bridge(WebView webView, String command, String json) throws Exception {
        assertTrue(open(webView, "bridge://" + command + "?=" + URLEncoder.encode(json, "UTF-8")));
    }

    // Android's WebView reports a default WebViewClient when the app set none.
    private static WebView webView(Context context) {
        WebView webView = new WebView(context);
        webView.setWebViewClient(new WebViewClient());
        return webView;
    }

    private static boolean hooked(WebView webView) {
        return webView.getWebViewClient() instanceof WebViewClientWrapper;
    }

    // Runs the background thread's tasks, then the main thread's (frames included: a first layout holds posts back).
    private static void idle() throws InterruptedException {
        final CountDownLatch done = new CountDownLatch(1);
        MainThreadHandler.postToBackground(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    private static void frames() throws InterruptedException {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        idle();
    }

    private static RootViewFinder injector(Recorder recorder, List<String> urls, WebView webView) {
        RootViewFinder injector = new RootViewFinder();
        injector.configure("track()", urls, true, false, true);
        injector.setHostName("ad-1");
        injector.setDelegate(recorder);
        injector.trackView(webView);
        return injector;
    }

    private Activity activity(View content) {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class);
        AppLifecycle.trackActivity(controller.get());
        controller.setup().get().setContentView(content);
        return controller.get();
    }

    // Frames come only when the test moves the clock (FrameTicker posts one callback per frame).
    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
    }

    @Test
    public void trackerFindsConfiguredAdWebViewsOnLayoutAndReleaseStopsIt() throws Exception {
        Context context = Robolectric.buildActivity(Activity.class).get();
        LinearLayout root = new LinearLayout(context);
        AdContainer container = new AdContainer(context, 7);
        AdContainer otherId = new AdContainer(context, 8);
        WebView ad = webView(context);
        WebView inOtherId = webView(context);
        WebView outside = webView(context);
        CountingWebView otherPackage = new CountingWebView(context);
        for (WebView webView : Arrays.asList(ad, inOtherId, outside, otherPackage)) {
            webView.setId(7);
        }
        container.addView(ad);
        container.addView(otherPackage);
        otherId.addView(inOtherId);
        root.addView(container);
        root.addView(otherId);
        root.addView(outside);
        Activity activity = activity(root);
        FrameTicker.getInstance().start();
        WebViewTracker tracker = new WebViewTracker(new JSONObject().put("containerClass", AdContainer.class.getName())
                .put("webViewPrefix", "android.webkit").put("viewIds", new JSONArray("[7]")), null);
        Recorder recorder = new Recorder();
        tracker.setDelegate(recorder);
        frames();
        root.requestLayout();
        frames();

        assertTrue(hooked(ad));
        assertFalse(hooked(inOtherId) || hooked(outside) || hooked(otherPackage));
        bridge(ad, "displayed", "{}");
        assertEquals("touch", recorder.last()[0]);
        assertSame(ad, recorder.last()[2]);
        assertSame(activity, recorder.last()[4]);
        assertEquals(Integer.toHexString(ad.hashCode()), ((JSONObject) recorder.last()[1]).getString("target"));
        assertTrue(((JSONObject) recorder.last()[1]).getBoolean("attached"));

        tracker.release();
        WebView late = webView(context);
        late.setId(7);
        container.addView(late);
        frames();
        assertFalse(hooked(late));
    }

    @Test
    public void trackerSkipsIgnoredActivities() throws Exception {
        Context context = Robolectric.buildActivity(Activity.class).get();
        AdContainer container = new AdContainer(context, 7);
        WebView ad = webView(context);
        container.addView(ad);
        activity(container);
        WebViewTracker tracker = new WebViewTracker(new JSONObject().put("containerClass", AdContainer.class.getName())
                .put("ignoredActivities", new JSONArray().put(Activity.class.getName())), null);
        tracker.trackView(container.getRootView());
        idle();
        assertFalse(hooked(ad));
    }

    @Test
    public void monitorPutsSdkClientsInFrontOfTheAppsClients() throws Exception {
        WebView webView = new WebView(Robolectric.buildActivity(Activity.class).get());
        final List<String> app = new ArrayList<>();
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                app.add("url " + request.getUrl());
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                app.add("started " + url);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                app.add("prompt " + message);
                return true;
            }
        });
        final List<String> sdk = new ArrayList<>();
        WebViewMonitor.obtain(webView, "bridge://", false).addListener(new WebViewEventListener() {
            public void onBridgeMessage(WebView view, String url, String message) { sdk.add("bridge " + message); }
            public void onPageReady(WebView view) { sdk.add("ready"); }
            public void onUrlChanged(WebView view, String url, boolean changed) { sdk.add("url " + url); }
            public void onPromptMessage(WebView view, String message) { sdk.add("prompt " + message); }
        });

        webView.getWebViewClient().onPageStarted(webView, "https://ad.example/", null);
        assertTrue(open(webView, "https://click.example/"));
        assertTrue(open(webView, "bridge://ready"));
        assertTrue(webView.getWebChromeClient().onJsPrompt(webView, "https://ad.example/", "hi", "", null));
        assertEquals(Arrays.asList("ready", "url https://click.example/", "bridge ready", "prompt hi"), sdk);
        assertEquals(Arrays.asList("started https://ad.example/", "url https://click.example/", "prompt hi"), app);
    }

    @Test
    public void pageMessagesNavigationAndPromptsReachTheDelegateAsReports() throws Exception {
        SdkController.access$6000(SdkController.getInstance(), true);
        WebView webView = webView(Robolectric.buildActivity(Activity.class).get());
        Recorder recorder = new Recorder();
        injector(recorder, Collections.<String>emptyList(), webView);

        bridge(webView, "displayed", "{\"size\":\"320x50\"}");
        bridge(webView, "clicked", "{}");
        bridge(webView, "event", "{\"name\":\"video\",\"internal\":1}");
        bridge(webView, "error", "{\"tag\":\"page\",\"message\":\"boom\",\"id\":\"e1\",\"stack\":\"at ad.js:1\"}");
        assertFalse(open(webView, "https://click.example/"));
        webView.getWebChromeClient().onJsPrompt(webView, "https://ad.example/", "hello", "", null);

        List<String> names = new ArrayList<>();
        for (Object[] report : recorder.reports) {
            names.add((String) report[0]);
            assertSame(webView, report[2]);
            assertSame(webView, report[4]);
            assertEquals("ad-1", ((JSONObject) report[1]).getString("target"));
            assertTrue(((JSONObject) report[1]).getLong("timestamp") > 0);
        }
        assertEquals(Arrays.asList("touch", "load", "touch", "scroll", "resize"), names);
        assertEquals("320x50", ((JSONObject) recorder.reports.get(0)[1]).getString("size"));
        assertSame(webView.getWebViewClient(), recorder.reports.get(1)[3]);
        assertFalse(((JSONObject) recorder.reports.get(2)[1]).has("internal"));
        JSONObject navigation = (JSONObject) recorder.reports.get(3)[1];
        assertEquals("https://click.example/", navigation.getString("url"));
        assertEquals("navigation", navigation.getString("type"));
        assertEquals("hello", ((JSONObject) recorder.last()[1]).getJSONObject("payload").getString("message"));
        assertTrue(ShadowLog.getLogsForTag("AdQuality_page").get(0).msg.startsWith("boom\nat ad.js:1"));
        SdkController.access$6000(SdkController.getInstance(), false);
    }

    @Test
    public void reportTasksDeliverOnAnotherThread() throws Exception {
        Recorder recorder = new Recorder();
        JSONObject event = new JSONObject();
        for (PostedRunnable task : Arrays.asList(new ReportTaskC(recorder, event, "v", "t"), new ReportTaskA(recorder, event, "v", "t"),
                new ReportTaskB(recorder, event, "v", "x", "t"), new ReportTaskE(recorder, event, "v", "x", "t"),
                new ReportTaskH(recorder, event, "v", "x", "t"), new ReportTaskD(recorder, event, "v", "t"),
                new ReportTaskJ(recorder, event, "v", "t"), new ReportTaskF(recorder, event, "v", "t"))) {
            MainThreadHandler.postToBackground(task);
        }
        idle();
        List<String> names = new ArrayList<>();
        for (Object[] report : recorder.reports) {
            names.add((String) report[0]);
            assertNotEquals(Looper.getMainLooper().getThread(), report[5]);
        }
        assertEquals(Arrays.asList("touch", "focus", "load", "scroll", "resize", "click", "attach", "detach"), names);
    }

    @Test
    public void navigationsAreReportedOnlyForConfiguredUrlPrefixes() throws Exception {
        WebView webView = webView(Robolectric.buildActivity(Activity.class).get());
        Recorder recorder = new Recorder();
        injector(recorder, Arrays.asList("https://click.example/", "https://store.example/"), webView);
        open(webView, "https://other.example/");
        open(webView, "https://store.example/app");
        assertEquals(1, recorder.reports.size());
        assertEquals("https://store.example/app", ((JSONObject) recorder.last()[1]).getString("url"));
    }

    @Test
    public void scriptIsPutBackWhenThePageIsReady() throws Exception {
        CountingWebView webView = new CountingWebView(Robolectric.buildActivity(Activity.class).get());
        injector(new Recorder(), null, webView);
        assertEquals(1, webView.scripts);
        webView.getWebViewClient().onPageStarted(webView, "https://ad.example/", null);
        webView.getWebViewClient().onPageFinished(webView, "https://ad.example/");
        webView.getWebChromeClient().onProgressChanged(webView, 100);
        bridge(webView, "ready", "{}");
        assertEquals(5, webView.scripts);
    }

    @Test
    public void releaseDetachesTheInjectorsListeners() throws Exception {
        WebView webView = webView(Robolectric.buildActivity(Activity.class).get());
        Recorder recorder = new Recorder();
        injector(recorder, null, webView).release();
        bridge(webView, "displayed", "{}");
        assertTrue(recorder.reports.isEmpty());
    }

    static final class AdAdapter extends WebViewBridgeAdapter<FrameLayout> {
        final Recorder pageReports = new Recorder();

        View getTargetView(FrameLayout ad) { return ad; }
        WebViewInjector createTracker() { return new RootViewFinder(); }
        WebViewListener<WebView, FrameLayout> createViewProvider() { return (WebViewListener) pageReports; }

        void collectWebViews(FrameLayout ad, List<WebView> webViews) {
            for (int i = 0; i < ad.getChildCount(); i++) {
                webViews.add((WebView) ad.getChildAt(i));
            }
        }
    }

    @Test
    public void bridgeAdapterTracksAnAdsWebViewsAndReportsItDisplayedAndClosed() throws Exception {
        Context context = Robolectric.buildActivity(Activity.class).get();
        FrameLayout ad = new FrameLayout(context);
        WebView webView = webView(context);
        ad.addView(webView);
        AdAdapter adapter = new AdAdapter();
        adapter.options.setAttachViews(true).setTag("track()").setUseTag(true);
        Recorder recorder = new Recorder();
        adapter.setDelegate(recorder);

        adapter.reportEvent(ad, "ad-7");
        assertTrue(hooked(webView));
        assertEquals("touch", recorder.last()[0]);
        assertSame(webView, recorder.last()[2]);
        assertSame(ad, recorder.last()[4]);
        assertEquals("ad-7", ((JSONObject) recorder.last()[1]).getString("target"));
        bridge(webView, "displayed", "{}");
        assertEquals("touch", adapter.pageReports.last()[0]);

        adapter.sendTrackerState(ad);
        assertEquals("detach", recorder.last()[0]);
        assertSame(webView, recorder.last()[2]);
    }
}
