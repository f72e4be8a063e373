package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.Arrays;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class JsonUtilsTest {

    @Test
    public void copyMergeAndConvert() throws Exception {
        JSONObject source = new JSONObject("{\"a\":1,\"internal\":true}");
        JSONObject copy = JsonUtils.copyJson(source, true);
        assertEquals("{\"a\":1}", copy.toString());
        assertFalse(JsonUtils.copyAndStrip(source).has("internal"));
        assertEquals("{}", JsonUtils.copyJson(null, false).toString());

        JSONObject merged = JsonUtils.merge(new JSONObject("{\"a\":1,\"b\":2}"), new JSONObject("{\"b\":3,\"c\":4}"));
        assertEquals(3, merged.getInt("b"));
        assertEquals(4, merged.getInt("c"));

        assertEquals(Arrays.asList("x", 2), JsonUtils.toList(new JSONArray("[\"x\",2]")));
        assertEquals(Collections.singletonMap("k", "v"), JsonUtils.toStringMap(new JSONObject("{\"k\":\"v\"}")));
        assertEquals(Arrays.asList("p", "q"), JsonUtils.getStringList(new JSONObject("{\"l\":[\"p\",\"q\"]}"), "l", null));
        assertNull(JsonUtils.getStringList(new JSONObject(), "l", null));
    }

    @Test
    public void truncatesLongStringsDeeplyExceptTheExceptions() throws Exception {
        JSONObject json = new JSONObject("{\"long\":\"abcdefgh\",\"short\":\"abc\",\"keep\":\"abcdefgh\","
                + "\"empty\":\"\",\"inner\":{\"s\":\"abcdefgh\"},\"list\":[\"abcdefgh\",1]}");
        JsonUtils.truncateStrings(json, 4, Arrays.asList("keep"));
        assertEquals("abcd...(truncated)", json.getString("long"));
        assertEquals("abc", json.getString("short"));
        assertEquals("abcdefgh", json.getString("keep"));
        assertFalse(json.has("empty"));
        assertEquals("abcd...(truncated)", json.getJSONObject("inner").getString("s"));
        assertEquals("abcd...(truncated)", json.getJSONArray("list").getString(0));
    }

    @Test
    public void matchesFindsAndTheLastTouchJson() throws Exception {
        assertTrue(JsonUtils.matchesAny("com.ads.View", new JSONArray("[\"org\\\\..*\",\"com\\\\.ads\\\\..*\"]")));
        assertFalse(JsonUtils.matchesAny("com.ads.View", new JSONArray("[\"org\\\\..*\"]")));
        assertFalse(JsonUtils.matchesAny(null, new JSONArray()));
        assertEquals("b", JsonUtils.findFirstKey(new JSONObject("{\"b\":1,\"c\":2}"), new JSONArray("[\"a\",\"b\",\"c\"]")));
        assertNull(JsonUtils.findFirstKey(new JSONObject(), new JSONArray("[\"a\"]")));

        assertEquals("{\"x\":10,\"y\":20,\"t\":1000,\"u\":50}", JsonUtils.createReport(10, 20, 1000L, 50L).toString());
        assertEquals("{\"x\":-1,\"y\":-1,\"t\":-1,\"u\":-1}", JsonUtils.createReport(10, 20, -1L, 50L).toString());
    }

    @Test
    public void broadcastJsonReachesARegisteredReceiver() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        final String[] received = new String[1];
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received[0] = intent.getStringExtra("data");
            }
        };
        BroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter("adquality.event"));
        EventBroadcaster.broadcastJson(context, "other.event", new JSONObject("{\"n\":0}"));
        EventBroadcaster.broadcastJson(context, "adquality.event", new JSONObject("{\"n\":1}"));
        ShadowLooper.idleMainLooper();
        assertEquals("{\"n\":1}", received[0]);
        BroadcastManager.getInstance(context).unregisterReceiver(receiver);
    }
}
