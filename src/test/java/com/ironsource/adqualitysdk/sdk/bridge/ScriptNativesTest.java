package com.ironsource.adqualitysdk.sdk.bridge;

import static com.ironsource.adqualitysdk.sdk.bridge.ScriptEvaluationTest.context;
import static com.ironsource.adqualitysdk.sdk.bridge.ScriptEvaluationTest.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Pair;

import com.my.target.common.MyTargetVersion;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ScriptNativesTest {

    private static String on(String target, String method, String args) {
        return "{'call': '" + method + "', 'on': {'var': '" + target + "'}, 'args': [" + args + "]}";
    }

    @Test
    public void aScriptFillsACreativeReport() throws Exception {
        String[] calls = {"addSourceUrl", "'s1'", "addSourceUrlList", "['s1', 's2']", "addDestUrl", "'d1'",
                "addDestUrlList", "['d2']", "addFinalUrl", "'f1'", "addFinalUrlList", "['f1', '']", "addImageUrl", "'i1'",
                "addImageUrlList", "['i2']", "addEndCardImageUrl", "'e1'", "addEndCardImageUrlList", "['e2']",
                "addIconUrl", "'c1'", "addIconUrlList", "['c2']", "addVideoUrl", "'v1'", "addVideoUrlList", "['v2']",
                "setCreativeType", "2", "setEndCardCreativeType", "3", "toJSONObject", ""};
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < calls.length; i += 2) {
            body.append(i > 0 ? ", " : "").append(on("r", calls[i], calls[i + 1]));
        }
        ScriptContext ctx = context("{'functions': {'report': {'params': ['r'], 'body': [" + body + "]}}}");

        JSONObject report = (JSONObject) ctx.call("report", Arrays.<Object>asList(new CreativeReport()), null);

        assertEquals(new JSONObject(("{'creativeType': 2, 'endCardCreativeType': 3, 'sourceUrls': ['s1', 's2'],"
                + " 'destUrl': 'd1', 'destUrls': ['d1', 'd2'], 'finalUrl': 'f1', 'imageUrls': ['i1', 'i2'],"
                + " 'endCardImageUrls': ['e1', 'e2'], 'iconUrls': ['c1', 'c2'], 'videoUrls': ['v1', 'v2']}")
                .replace('\'', '"')).toString(), report.toString());
    }

    @Test
    public void aScriptBuildsAFieldFilter() throws Exception {
        ScriptContext ctx = context("{'functions': {'filter': {'params': ['b', 'type'], 'body': ["
                + on("b", "setTypeToFind", "{'var': 'type'}") + ", " + on("b", "skipFields", "1") + ", "
                + "{'set': 'f', 'value': " + on("b", "build", "") + "}, " + on("f", "getSkipFields", "") + "]}}}");
        assertEquals(1, ctx.call("filter", Arrays.<Object>asList(new FieldFilter.Builder(), Integer.class), null));
    }

    @Test
    public void timersAndCallablesRunScriptFunctions() throws Exception {
        ScriptEventsTest.calls.clear();
        ScriptContext ctx = context("{'functions': {'tick': {'params': ['timer', 'r'], 'body': [" + on("r", "tick", "") + "]},"
                + " 'twice': {'params': ['x'], 'body': [{'op': '*', 'left': {'var': 'x'}, 'right': 2}]}}}");
        List<Object> recorder = new ArrayList<Object>(Arrays.asList(new ScriptEventsTest.Recorder()));
        PostedRunnable timer = (PostedRunnable) ctx.call("createTimer", Arrays.<Object>asList("tick", recorder), null);
        PostedRunnable cancelled = (PostedRunnable) ctx.call("createTimer", Arrays.<Object>asList("tick", recorder), null);

        ctx.call("scheduleTimer", Arrays.<Object>asList(timer, 100), null);
        ctx.call("scheduleTimer", Arrays.<Object>asList(cancelled, 100), null);
        ctx.call("clearTimer", Arrays.<Object>asList(cancelled), null);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(Arrays.asList("tick@main/0"), ScriptEventsTest.calls);

        ctx.call("rescheduleTimer", Arrays.<Object>asList(timer, 10), null);
        ctx.call("rescheduleTimer", Arrays.<Object>asList(cancelled, 10), null);
        ctx.call("cancelTimer", Arrays.<Object>asList(cancelled), null);
        ShadowLooper scripts = shadowOf(ScriptContext.getScriptHandler().getLooper());
        scripts.idleFor(10, TimeUnit.MILLISECONDS);
        assertEquals(Arrays.asList("tick@main/0", "tick@script/0"), ScriptEventsTest.calls);

        Object twice = ctx.call("createCallable", Arrays.<Object>asList("twice"), null);
        assertEquals(42, ctx.call("invokeCallable", Arrays.<Object>asList(twice, Arrays.<Object>asList(21)), null));
    }

    @Test
    public void aScriptRegistersABroadcastReceiver() throws Exception {
        ScriptEventsTest.calls.clear();
        Context app = RuntimeEnvironment.getApplication();
        ScriptContext ctx = context("{'functions': {'got': {'params': ['binding', 'context', 'intent', 'r'], 'body': ["
                + on("r", "got", "") + "]}}}");
        BroadcastReceiver receiver = (BroadcastReceiver) ctx.call("onBroadcast",
                Arrays.<Object>asList("got", true, Arrays.<Object>asList(new ScriptEventsTest.Recorder())), null);

        ctx.call("registerReceiver", Arrays.<Object>asList(app, receiver, new IntentFilter("ad.shown")), null);
        BroadcastManager.getInstance(app).send(new Intent("ad.shown"));
        ShadowLooper.idleMainLooper();
        ctx.call("unregisterReceiver", Arrays.<Object>asList(app, receiver), null);
        BroadcastManager.getInstance(app).send(new Intent("ad.shown"));
        ShadowLooper.idleMainLooper();

        assertEquals(Arrays.asList("got@main/0"), ScriptEventsTest.calls);
        assertEquals("a", ctx.call("getPairFirst", Arrays.<Object>asList(Pair.create("a", "b")), null));
        assertEquals("b", ctx.call("getPairSecond", Arrays.<Object>asList(Pair.create("a", "b")), null));
    }

    // A module the myTarget adapter runs: its natives reach the SDK's toolbox through the adapter's AdRequest.
    private static ScriptContext withAdapter(String module) throws Exception {
        return new ScriptContext(null, null, new MyTargetNetworkInfo().createAdapter(new SdkFacade(RuntimeEnvironment.getApplication(), null, null)),
                new ScopeChain(new NetworkConfig("net", "module", json(module)), null));
    }

    @Test
    public void aScriptReadsAStaticStringAndARootView() throws Exception {
        ScriptContext ctx = withAdapter("{'functions': {"
                + "'version': {'params': ['c'], 'body': [{'call': 'callMethod', 'args': [{'var': 'c'}, '\\\\d+(\\\\.\\\\d+)+']}]},"
                + "'root': {'params': ['a'], 'body': [{'call': 'getRootView', 'args': [{'var': 'a'}]}]}}}");
        Activity activity = Robolectric.setupActivity(Activity.class);

        assertEquals("5.20.1", ctx.call("version", Arrays.<Object>asList(MyTargetVersion.class), null));
        assertSame(activity.findViewById(android.R.id.content), ctx.call("root", Arrays.<Object>asList(activity), null));
    }

    @Test
    public void aScriptSearchesAnObjectsFieldsWithItsOwnTest() throws Exception {
        ScriptContext ctx = withAdapter("{'functions': {"
                + "'find': {'params': ['o', 'b'], 'body': [{'call': 'InvokeHelpers.execute', 'args': [{'var': 'o'}, {'var': 'b'}, [10]]}]},"
                + "'big': {'params': ['f', 'min'], 'body': [{'op': '>', 'left': " + on("f", "getValue", "") + ", 'right': {'var': 'min'}}]}}}");
        SearchRule rule = new SearchRule(new FieldValueMatcher.Builder().instanceOf(Integer.class).named("big").build(),
                new SearchRule.Range(Collections.<String>emptyList(), 1));

        assertEquals(42, ctx.call("find", Arrays.<Object>asList(Pair.create(3, 42), rule), null));
    }

    @Test
    public void aScriptFindsAMethodByTheSpecItBuilds() throws Exception {
        ScriptContext ctx = withAdapter("{'functions': {'find': {'params': ['o', 't'], 'body': ["
                + "{'set': 'b', 'value': {'call': 'MethodFinder.getConfig', 'args': []}}, " + on("b", "setReturnType", "{'var': 't'}")
                + ", {'call': 'findMethod', 'args': [{'var': 'o'}, " + on("b", "build", "") + "]}]}}}");
        assertEquals("getVersion", ((Method) ctx.call("find", Arrays.<Object>asList(new Versioned(), Long.class), null)).getName());
    }

    static class Versioned {
        Long getVersion() {
            return 1L;
        }
    }
}
