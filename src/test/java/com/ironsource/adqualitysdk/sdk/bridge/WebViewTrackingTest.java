package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;
import com.ironsource.adqualitysdk.server.AdQualityServer;

import java.io.File;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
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

    // An ad page (Robolectric runs no JavaScript): counts the scripts put into it, and runs the connector's script
    // displayed() as its page would: it tells the SDK's bridge that the page is displayed, with the page's URL.
    public static class AdPage extends WebView {
        int scripts;

        public AdPage(Context context) {
            super(context);
        }

        @Override
        public void evaluateJavascript(String script, ValueCallback<String> callback) {
            scripts++;
            if (script.equals("displayed()") && getUrl() != null) {
                open(this, "bridge://displayed?=" + Uri.encode("{\"url\":\"" + getUrl() + "\"}"));
            }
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

    private AdQualityServer server;

    // The SDK a test starts, and its server, end with the test.
    @After
    public void stopTheSdk() throws Exception {
        if (server != null) {
            server.stop();
        }
        SdkStartTest.newSdk();
    }

    // Frames come only when the test moves the clock (FrameTicker posts one callback per frame).
    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
    }

    // The served connector: when the text its config names has come (tokenChanged), a tracker hooks the WebViews of the
    // app's ad containers, and the module sends their pages' messages, their navigations and prompts to the server.
    private static final String CONNECTOR = ("{'id': 'myTarget-web', 'config': {'name': 'webviews', 'url': 'webviews'},"
            + " 'modules': {'main': {'handlers': {'tokenChanged': {'sync': true, 'function': 'track'},"
            + " 'webview.touch': {'sync': true, 'function': 'page'}, 'webview.scroll': {'sync': true, 'function': 'link'},"
            + " 'webview.resize': {'sync': true, 'function': 'prompt'}}, 'functions': {'track': {'body': [{'call':"
            + " 'onWebViewReports', 'args': [{'call': 'createWebViewTracker', 'args': [{'object': {'containerClass': '"
            + AdContainer.class.getName() + "', 'trackNavigations': true, 'script': 'displayed()'}}]}, true]}]}, "
            + send("page") + ", " + send("link") + ", " + send("prompt") + "}}}}").replace('\'', '"');

    private static String send(String name) {
        return "'" + name + "': {'params': ['event'], 'body': [{'call': 'sendMessage', 'args': ['" + name + "', {'var': 'event'}]}]}";
    }

    // Moves the test clock on, and gives the SDK's threads time meanwhile.
    private static void clock(long millis) throws InterruptedException {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
        Thread.sleep(20);
    }

    @Test
    public void aConnectorsTrackerHooksTheAdContainersWebViewsAndItsHandlersSendTheirReportsToTheServer() throws Exception {
        SdkStartTest.newSdk();
        File folder = Files.createTempDirectory("server").toFile();
        new File(folder, "connectors/myTarget").mkdirs();
        Files.write(new File(folder, "connectors/myTarget/1.0").toPath(), CONNECTOR.getBytes("UTF-8"));
        Files.write(new File(folder, "webviews").toPath(), "{}".getBytes("UTF-8"));
        server = new AdQualityServer(folder);
        SdkController.getInstance().setServerUrl(server.getUrl());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        LinearLayout root = new LinearLayout(activity);
        activity.setContentView(root);
        final List<String> results = new ArrayList<>();
        SdkController.getInstance().init("app-key", ISAdQualityLogLevel.INFO, "user-1", activity.getApplication(), false,
                activity, false, new ISAdQualityInitListener() {
                    public void adQualitySdkInitSuccess() { results.add("success"); }
                    public void adQualitySdkInitFailed(ISAdQualityInitError error, String message) { results.add(error.name()); }
                });
        for (int i = 0; i < 150 && results.isEmpty(); i++) {
            clock(100);
        }

        // The ad shows: two WebViews in its container, one outside; the app has its own WebViewClient on each.
        final List<String> heard = new ArrayList<>();
        AdContainer container = new AdContainer(activity, 7);
        List<AdPage> pages = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            AdPage page = new AdPage(activity);
            page.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    return heard.add("link " + request.getUrl());
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    return heard.add("link " + url);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    heard.add("loaded " + url);
                }
            });
            pages.add(page);
            (i < 2 ? container : root).addView(page);
        }
        root.addView(container);
        for (int i = 0; i < 100 && !hooked(pages.get(1)); i++) {
            clock(16);
        }
        assertTrue(hooked(pages.get(0)) && hooked(pages.get(1)));
        assertFalse(hooked(pages.get(2)));

        for (int i = 0; i < 3; i++) {
            shadowOf(pages.get(i)).performSuccessfulPageLoadClientCallbacks();
            pages.get(i).loadUrl("https://ad.example/" + i);
            ShadowLooper.idleMainLooper();
            open(pages.get(i), "https://click.example/" + i);
        }
        // A page's mistakes, a payload that is not JSON and a message without its payload, don't reach the app.
        open(pages.get(1), "bridge://event?=not-json");
        open(pages.get(1), "bridge://displayed");
        bridge(pages.get(1), "displayed", "{\"url\":\"https://ad.example/1#later\"}");
        // The same through the String form, which Android 4.4 to 6 calls.
        WebViewClient client = pages.get(1).getWebViewClient();
        client.shouldOverrideUrlLoading(pages.get(1), "bridge://event?=not-json");
        client.shouldOverrideUrlLoading(pages.get(1), "bridge://displayed");
        assertTrue(client.shouldOverrideUrlLoading(pages.get(1), "bridge://displayed?=" + Uri.encode("{\"url\":\"https://ad.example/1#old\"}")));
        bridge(pages.get(0), "event", "{\"name\":\"video\",\"url\":\"https://ad.example/0\"}");
        pages.get(0).getWebChromeClient().onJsPrompt(pages.get(0), "https://ad.example/0", "https://ad.example/0", "", null);
        for (int i = 0; i < 100 && SdkStartTest.received(server, "prompt").isEmpty(); i++) {
            clock(1000);
        }
        Waits.settle();

        Set<String> pageReports = new HashSet<>();
        for (JSONObject event : SdkStartTest.received(server, "page")) {
            JSONObject data = event.getJSONObject("data");
            pageReports.add(data.optString("name", "displayed") + " " + data.optString("url", "(no url)"));
        }
        // The payload that is not JSON goes on as an empty object; the message without one is reported as an error.
        assertEquals(new HashSet<>(Arrays.asList("displayed https://ad.example/0", "displayed https://ad.example/1",
                "displayed https://ad.example/1#later", "displayed https://ad.example/1#old", "video https://ad.example/0", "displayed (no url)")), pageReports);
        List<String> errors = new ArrayList<>();
        for (JSONObject event : SdkStartTest.received(server, "error")) {
            errors.add(event.getJSONObject("data").getString("tag") + " " + event.getJSONObject("data").getString("message"));
        }
        assertEquals(errors.toString(), 2, Collections.frequency(errors, "WebViewClientWrapper shouldOverrideUrlLoading failed"));
        List<String> links = new ArrayList<>();
        for (JSONObject event : SdkStartTest.received(server, "link")) {
            JSONObject data = event.getJSONObject("data");
            links.add(data.getString("originalUrl") + " > " + data.getString("url"));
        }
        assertEquals(Arrays.asList("https://ad.example/0 > https://click.example/0", "https://ad.example/1 > https://click.example/1"), links);
        assertEquals("https://ad.example/0", SdkStartTest.received(server, "prompt").get(0).getJSONObject("data")
                .getJSONObject("payload").getString("message"));
        assertEquals(Arrays.asList("loaded https://ad.example/0", "link https://click.example/0", "loaded https://ad.example/1",
                "link https://click.example/1", "loaded https://ad.example/2", "link https://click.example/2",
                "link bridge://displayed", "link bridge://displayed"), heard);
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
    public void pageMessagesReachTheDelegateAsReports() throws Exception {
        SdkController.access$6000(SdkController.getInstance(), true);
        WebView webView = webView(Robolectric.buildActivity(Activity.class).get());
        Recorder recorder = new Recorder();
        injector(recorder, Collections.<String>emptyList(), webView);

        bridge(webView, "displayed", "{\"size\":\"320x50\"}");
        bridge(webView, "clicked", "{}");
        bridge(webView, "event", "{\"name\":\"video\",\"internal\":1}");
        bridge(webView, "error", "{\"tag\":\"page\",\"message\":\"boom\",\"id\":\"e1\",\"stack\":\"at ad.js:1\"}");

        List<String> names = new ArrayList<>();
        for (Object[] report : recorder.reports) {
            names.add((String) report[0]);
            assertSame(webView, report[2]);
            assertSame(webView, report[4]);
            assertEquals("ad-1", ((JSONObject) report[1]).getString("target"));
            assertTrue(((JSONObject) report[1]).getLong("timestamp") > 0);
        }
        assertEquals(Arrays.asList("touch", "load", "touch"), names);
        assertEquals("320x50", ((JSONObject) recorder.reports.get(0)[1]).getString("size"));
        assertSame(webView.getWebViewClient(), recorder.reports.get(1)[3]);
        assertFalse(((JSONObject) recorder.reports.get(2)[1]).has("internal"));
        assertTrue(ShadowLog.getLogsForTag("AdQuality_page").get(0).msg.startsWith("boom\nat ad.js:1"));
        SdkController.access$6000(SdkController.getInstance(), false);
    }

    @Test
    public void reportTasksDeliverOnAnotherThread() throws Exception {
        Recorder recorder = new Recorder();
        JSONObject event = new JSONObject();
        for (PostedRunnable task : Arrays.asList(new TouchReportTask(recorder, event, "v", "t"), new FocusReportTask(recorder, event, "v", "t"),
                new LoadReportTask(recorder, event, "v", "x", "t"), new ScrollReportTask(recorder, event, "v", "x", "t"),
                new ResizeReportTask(recorder, event, "v", "x", "t"), new ClickReportTask(recorder, event, "v", "t"),
                new AttachReportTask(recorder, event, "v", "t"), new DetachReportTask(recorder, event, "v", "t"))) {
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
        AdPage webView = new AdPage(Robolectric.buildActivity(Activity.class).get());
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
}
