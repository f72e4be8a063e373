package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.ironsource.adqualitysdk.server.AdQualityServer;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// EventController uploads the stored events in batches to the (stand-in) server.
@RunWith(RobolectricTestRunner.class)
public class UploadTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final KeyValueStore store = new KeyValueStore(context, "events.db");
    private AdQualityServer server;
    private EventController controller;
    private final ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    private final NetworkInfo network = manager.getActiveNetworkInfo();

    @Before
    public void setUp() throws Exception {
        server = new AdQualityServer(new File("."));
        SdkController.getInstance().setServerUrl(server.getUrl());
        EventDispatcher dispatcher = new EventDispatcher(context);
        dispatcher.start();
        controller = new EventController(context, new SettingsStore(), store, dispatcher, true);
        setNetwork(true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void setNetwork(boolean up) throws Exception {
        shadowOf(manager).setActiveNetworkInfo(up ? network : null);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Waits.settle();
    }

    private void send(int events) throws Exception {
        for (int i = 0; i < events; i++) {
            controller.send("tick", new JSONObject().put("n", i));
        }
        Waits.until(() -> store.count("event_%") == events);
    }

    private static void passTime(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void aFullBatchIsPostedAtOnceAndRemoved() throws Exception {
        send(EventController.BATCH_SIZE);
        Waits.until(() -> server.getPosts().size() == 1);

        AdQualityServer.Post post = server.getPosts().get(0);
        assertEquals("events", post.path);
        assertTrue(post.gzip);
        JSONObject body = new JSONObject(post.body);
        assertEquals(EventController.BATCH_SIZE, body.getJSONArray("events").length());
        assertEquals(3, body.getJSONArray("events").getJSONObject(3).getJSONObject("data").getInt("n"));
        Waits.until(() -> store.count("event_%") == 0);
    }

    // What a script sends goes out as the functions it subscribed return it (BridgeFunctions.subscribe).
    @Test
    public void aScriptsEventGoesOutAsItsSubscribedFunctionReturnsIt() throws Exception {
        ScriptContext ctx = new ScriptContext(null, controller, null, new ScopeChain(new NetworkConfig("net", "main", ScriptEvaluationTest.json(
                "{'functions': {'tag': {'params': ['event', 'data'], 'body': [{'object': {'event': {'var': 'event'}, 'tagged': true}}]},"
                + " 'run': {'body': [{'call': 'subscribe', 'args': ['tag']},"
                + " {'call': 'sendMessage', 'args': ['shown', {'object': {'a': 1}}]}]}}}")), null));
        ctx.call("run", new ArrayList<Object>(), new Scope(null));
        Waits.until(() -> store.count("event_%") == 1);
        Waits.settle();
        passTime(EventController.FLUSH_INTERVAL_MS);
        Waits.until(() -> server.getPosts().size() == 1);
        JSONObject event = new JSONObject(server.getPosts().get(0).body).getJSONArray("events").getJSONObject(0);
        JSONObject data = event.getJSONObject("data");
        assertEquals(2, data.length());
        assertEquals("shown", data.getString("event"));
        assertTrue(data.getBoolean("tagged"));
    }

    @Test
    public void fewerEventsWaitForTheTimer() throws Exception {
        send(2);
        Waits.settle();
        assertTrue(server.getPosts().isEmpty());
        passTime(EventController.FLUSH_INTERVAL_MS);
        Waits.until(() -> server.getPosts().size() == 1);
        assertEquals(2, new JSONObject(server.getPosts().get(0).body).getJSONArray("events").length());
    }

    @Test
    public void a403ReachesTheForbiddenListenersAndKeepsTheEvents() throws Exception {
        List<Boolean> forbidden = new ArrayList<>();
        controller.addListener(() -> forbidden.add(true));
        server.setPostStatus(403);
        send(EventController.BATCH_SIZE);
        Waits.until(() -> !forbidden.isEmpty());
        assertEquals(EventController.BATCH_SIZE, store.count("event_%"));
    }

    @Test
    public void otherErrorsKeepTheEventsAndRetryOnTheTimer() throws Exception {
        List<Boolean> forbidden = new ArrayList<>();
        controller.addListener(() -> forbidden.add(true));
        server.setPostStatus(500);
        send(EventController.BATCH_SIZE);
        Waits.until(() -> server.getPosts().size() == 1);
        Waits.settle();
        server.setPostStatus(200);
        passTime(EventController.FLUSH_INTERVAL_MS);
        Waits.until(() -> store.count("event_%") == 0);
        assertEquals(2, server.getPosts().size());
        assertTrue(forbidden.isEmpty());
    }

    @Test
    public void offlineTheUploadWaitsForTheNetwork() throws Exception {
        setNetwork(false);
        send(EventController.BATCH_SIZE);
        Waits.settle();
        assertTrue(server.getPosts().isEmpty());
        setNetwork(true);
        Waits.until(() -> server.getPosts().size() == 1);
    }

    @Test
    public void bodiesAreGzippedAbove256CharactersAndCarryTheirHash() throws Exception {
        JSONObject small = new JSONObject().put("a", "b");
        HttpRequester.sendJsonPost(small, server.getUrl() + "small");
        StoredRecord large = HttpRequester.sendJsonPost(new JSONObject().put("a", new String(new char[300]).replace('\0', 'x')), server.getUrl() + "large");

        assertEquals(200, large.getStatus().getCode());
        Waits.until(() -> server.getPosts().size() == 2);
        AdQualityServer.Post smallPost = server.getPosts().get(0);
        assertFalse(smallPost.gzip);
        assertTrue(server.getPosts().get(1).gzip);
        assertEquals("{\"a\":\"b\",\"hash\":\"" + DigestUtils.hash(small.toString()) + "\"}", smallPost.body);
    }
}
