package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.server.AdQualityServer;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

// The loader loads each network's connector from the (stand-in) server and runs it; its queue barrier.
@RunWith(RobolectricTestRunner.class)
public class LoaderTest {
    // A connector: a library module and a module on top of it whose "probe" handler tells its argument the network.
    private static final String CONNECTOR = "{'id': '%s', 'modules': {"
            + "'base': {'library': true, 'functions': {'mark': {'params': ['r'],"
            + "          'body': [{'call': 'seen', 'on': {'var': 'r'}, 'args': ['%s']}]}}},"
            + "'main': {'parent': 'base', 'handlers': {'probe': {'sync': true, 'main': false, 'function': 'mark'}}}}}";
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> results = Collections.synchronizedList(new ArrayList<String>());
    private final List<Object> seen = Collections.synchronizedList(new ArrayList<Object>());
    private final Invocable probe = (name, args, ctx, scope) -> seen.add(args.get(0));
    private final SessionManager sessions = new SessionManager();
    private File folder;
    private AdQualityServer server;
    private AdRequest request;

    @Before
    public void setUp() throws Exception {
        folder = Files.createTempDirectory("server").toFile();
        server = new AdQualityServer(folder);
        SdkController.getInstance().setServerUrl(server.getUrl());
        request = new SdkFacade(context, new AdConfig(context, new KeyValueStore(context, "texts.db"), "text_"), null);
    }

    @After
    public void tearDown() {
        ErrorReporter.attach(null); // the bad config's error report has no event pipeline here
        server.stop();
    }

    private void serve(String network, String id) throws Exception {
        serve(CONNECTOR, network, id);
    }

    private void serve(String connector, String network, String id) throws Exception {
        File file = new File(folder, "connectors/" + network + "/1.0");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), String.format(connector, id, network).replace('\'', '"').getBytes("UTF-8"));
    }

    private AdQualityLoader load() {
        AppKeyManager keys = new AppKeyManager();
        keys.setAppKey("key");
        return new AdQualityLoader(context, request, keys, "1.2.0", sessions, new ISAdQualityInitListener() {
            @Override
            public void adQualitySdkInitSuccess() {
                results.add("success");
            }

            @Override
            public void adQualitySdkInitFailed(ISAdQualityInitError error, String message) {
                results.add(error.name());
            }
        });
    }

    private void waitForTheTimeout() {
        ShadowLooper.idleMainLooper(AdQualityLoader.LOAD_TIMEOUT_MS, TimeUnit.MILLISECONDS);
    }

    @Test
    public void eachNetworksConnectorIsLoadedAndRunsThenClosingDetachesIt() throws Exception {
        for (String network : ComponentRegistry.getKeys()) {
            serve(network, network + "-1");
        }
        AdQualityLoader loader = load();
        Waits.until(sessions::isAllIdle);
        waitForTheTimeout();
        assertEquals(Arrays.asList("success"), results);
        assertEquals("myTarget-1", loader.getConnectorIds().getString("myTarget"));

        loader.callFunction("probe", Collections.singletonList(probe));
        Waits.until(() -> seen.size() == ComponentRegistry.getKeys().size());
        assertTrue(seen.containsAll(ComponentRegistry.getKeys()));

        loader.close();
        loader.callFunction("probe", Collections.singletonList(probe));
        Waits.settle();
        assertEquals(ComponentRegistry.getKeys().size(), seen.size());
    }

    @Test
    public void aModuleThatNamesItselfAsItsParentEndsTheChain() throws Exception {
        serve(CONNECTOR.replace("'library': true", "'library': true, 'parent': 'base'"), "maio", "maio-1");
        AdQualityLoader loader = load();
        Waits.until(() -> loader.getConnectorIds().has("maio"));
        loader.callFunction("probe", Collections.singletonList(probe));
        Waits.until(() -> seen.contains("maio"));
    }

    @Test
    public void aConnectorThatDoesNotLoadInTimeGivesTheTimeout() throws Exception {
        serve("myTarget", "myTarget-1");
        load();
        Waits.settle();
        waitForTheTimeout();
        assertEquals(Arrays.asList("CONNECTOR_LOAD_TIMEOUT"), results);
    }

    @Test
    public void aConfigUpdateLoadsTheConnectorsAnew() throws Exception {
        serve("maio", "maio-1");
        AdQualityLoader loader = load();
        Waits.until(() -> loader.getConnectorIds().has("maio"));

        serve("maio", "maio-2");
        // a config that is not JSON is not kept: the next start still asks the server
        Files.write(new File(folder, "config").toPath(), "not json".getBytes("UTF-8"));
        AdQualityManager.getInstance().initialize(context, new KeyValueStore(context, "config.db"), null, null, null);
        Waits.settle();
        Files.write(new File(folder, "config").toPath(), "{}".getBytes("UTF-8"));
        AdQualityManager.getInstance().initialize(context, new KeyValueStore(context, "config.db"), null, null, null);
        Waits.until(() -> "maio-2".equals(loader.getConnectorIds().optString("maio")));
    }

    @Test
    public void theQueueBarrierRunsItsTaskAfterTheBackgroundMainAndScriptQueues() throws Exception {
        AdQualityLoader loader = load();
        List<String> order = Collections.synchronizedList(new ArrayList<String>());
        MainThreadHandler.postToBackground(() -> order.add("background"));
        MainThreadHandler.postToMainThread(() -> order.add("main"));
        request.getHandler().post(() -> order.add("script"));
        new BbClosure12(loader, () -> order.add("barrier")).run();
        Waits.until(() -> order.contains("barrier"));
        assertEquals(4, order.size());
        assertEquals("barrier", order.get(3));
    }
}
