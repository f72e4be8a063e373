package com.ironsource.adqualitysdk.sdk.bridge;

import static com.ironsource.adqualitysdk.sdk.bridge.ScriptEvaluationTest.context;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ScriptEventsTest {

    // What the scripts tell it: a method name, the thread, the argument count.
    static final List<String> calls = Collections.synchronizedList(new ArrayList<String>());

    static String record(String name, List<Object> args) {
        String entry = name + "@" + (Looper.myLooper() == Looper.getMainLooper() ? "main" : "script") + "/" + args.size();
        calls.add(entry);
        return entry;
    }

    public static final class Recorder implements Invocable {
        @Override
        public Object invoke(String name, List<Object> args, ScriptContext context, Scope scope) {
            return record(name, args);
        }
    }

    public static final class RecordingActivity extends Activity implements Invocable {
        @Override
        public Object invoke(String name, List<Object> args, ScriptContext context, Scope scope) {
            return record(name, args);
        }
    }

    // A function that calls the method of its parameter `r` named after itself, with all its parameters.
    private static String recording(String name, String... params) {
        StringBuilder args = new StringBuilder();
        for (String param : params) {
            args.append(args.length() > 0 ? ", " : "").append("{'var': '").append(param).append("'}");
        }
        return "'" + name + "': {'params': " + Arrays.toString(params).replace("[", "['").replace("]", "']").replace(", ", "', '")
                + ", 'body': [{'call': '" + name + "', 'on': {'var': 'r'}, 'args': [" + args + "]}, true]}";
    }

    // Frames (FrameTicker) come each 16 ms of the test clock, as on a device.
    @Before
    public void frames() {
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
    }

    private static void idleScripts() {
        for (int i = 0; i < 3; i++) {
            shadowOf(ScriptContext.getScriptHandler().getLooper()).idle();
            ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void sdkEventsRunTheirHandlersInTheirModes() throws Exception {
        calls.clear();
        ScriptContext ctx = context("{'handlers': {'now': {'sync': true, 'function': 'now'},"
                + " 'later': {'function': 'later'}, 'ui': {'main': true, 'function': 'ui'}},"
                + " 'functions': {" + recording("now", "r") + ", " + recording("later", "r") + ", " + recording("ui", "r") + "}}");
        for (String event : Arrays.asList("now", "later", "ui", "unhandled")) {
            ctx.onCall(event, Arrays.<Object>asList(new Recorder()));
        }
        idleScripts();
        assertEquals(Arrays.asList("now@script/1", "later@script/1", "ui@main/1"), calls);
    }

    @Test
    public void backgroundAndForegroundReachTheModule() throws Exception {
        calls.clear();
        ScriptContext ctx = context("{'listeners': [{'type': 'lifecycle', 'activities': ['"
                + RecordingActivity.class.getName() + "']}],"
                + " 'handlers': {'app.background': {'sync': true, 'function': 'background'},"
                + " 'app.foreground': {'function': 'foreground'}},"
                + " 'functions': {" + recording("background", "r") + ", " + recording("foreground", "r") + "}}");
        ActivityController<RecordingActivity> controller = Robolectric.buildActivity(RecordingActivity.class).create();
        AppLifecycle.trackActivity(controller.get());
        controller.start().resume().pause();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        controller.resume();
        idleScripts();
        assertEquals(Arrays.asList("background@main/1", "foreground@script/1"), calls);

        ctx.detach();
        controller.pause();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(2, calls.size());
    }

    @Test
    public void nativeCallbacksRunTheBoundFunctions() throws Exception {
        calls.clear();
        ScriptContext ctx = context("{'functions': {" + recording("tap", "binding", "event", "r") + ", "
                + recording("layout", "binding", "view", "l", "t", "rt", "b", "ol", "ot", "or", "ob", "r") + ", "
                + recording("broadcast", "binding", "context", "intent", "r") + ", "
                + recording("frame", "binding", "r") + ", " + recording("click", "binding", "view", "r") + "}}");
        Scope scope = new Scope(null);
        List<Object> recorder = Arrays.<Object>asList(new Recorder());
        View view = new View(RuntimeEnvironment.getApplication());

        ctx.call("onTap", Arrays.<Object>asList(view, "tap", true, recorder), scope);
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        ctx.call("onLayoutChange", Arrays.<Object>asList(view, "layout", false, recorder), scope);
        view.layout(0, 0, 10, 10);
        idleScripts();
        ((CxClosure7) ctx.call("onBroadcast", Arrays.<Object>asList("broadcast", true, recorder), scope))
                .onReceive(RuntimeEnvironment.getApplication(), new Intent("x"));
        Event frame = (Event) ctx.call("onFrame", Arrays.<Object>asList("frame", recorder), scope);
        frame.onFrame();
        ctx.call("removeFrame", Arrays.<Object>asList(frame), scope);
        ctx.call("onClick", Arrays.<Object>asList(view, "click", false, recorder), scope);
        view.performClick();
        idleScripts();
        assertEquals(Arrays.asList("tap@main/3", "layout@script/11", "broadcast@main/4", "frame@main/2", "click@script/3"), calls);
    }

    // The toolbox's hooks run the bound functions, at once or on the script thread, and the app's own listeners.
    @Test
    public void hooksRunTheBoundFunctionsAndTheAppsListeners() throws Exception {
        calls.clear();
        ScriptContext ctx = context("{'functions': {" + recording("click", "binding", "wrapper", "view", "r") + ", "
                + recording("touch", "binding", "wrapper", "view", "event", "r") + ", "
                + recording("prepared", "binding", "wrapper", "player", "r") + ", "
                + recording("done", "binding", "wrapper", "player", "r") + "}}");
        Scope scope = new Scope(null);
        List<Object> recorder = Arrays.<Object>asList(new Recorder());
        View view = new View(RuntimeEnvironment.getApplication());
        view.setOnClickListener(v -> calls.add("app click"));
        view.setOnTouchListener((v, event) -> calls.add("app touch"));
        MediaPlayer player = new MediaPlayer();

        ctx.call("onViewClick", Arrays.<Object>asList(view, "click", true, recorder), scope);
        ctx.call("onViewTouch", Arrays.<Object>asList(view, "touch", false, recorder), scope);
        ctx.call("onPrepared", Arrays.<Object>asList(player, "prepared", true, recorder), scope);
        ctx.call("onCompletion", Arrays.<Object>asList(player, "done", false, recorder), scope);
        view.performClick();
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(player).invokePreparedListener();
        shadowOf(player).invokeCompletionListener();
        idleScripts();
        List<String> sorted = new ArrayList<>(calls); // the script thread runs beside the main thread
        Collections.sort(sorted);
        assertEquals(Arrays.asList("app click", "app touch", "click@main/4", "done@script/4", "prepared@main/4", "touch@script/5"), sorted);
    }

    @Test
    public void webViewReportsRunTheHandlersOfTheirMode() throws Exception {
        calls.clear();
        ScriptContext ctx = context("{'handlers': {'webview.click': {'sync': true, 'function': 'click'},"
                + " 'webview.load': {'function': 'load'}},"
                + " 'functions': {" + recording("click", "event", "view", "extra", "r") + ", " + recording("load", "r") + "}}");
        RootViewFinder reporter = new RootViewFinder();
        ctx.call("onWebViewReports", Arrays.<Object>asList(reporter, true), new Scope(null));
        RecordingActivity activity = Robolectric.buildActivity(RecordingActivity.class).get();

        reporter.reportClick(new JSONObject(), new WebView(activity), activity);
        reporter.reportLoad(new JSONObject(), new WebView(activity), "url", activity);
        assertEquals(Arrays.asList("click@main/4"), calls);
    }
}
