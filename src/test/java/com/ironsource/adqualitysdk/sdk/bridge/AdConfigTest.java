package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ironsource.adqualitysdk.server.AdQualityServer;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// AdConfig fetches texts from the (stand-in) server and keeps them.
@RunWith(RobolectricTestRunner.class)
public class AdConfigTest {
    private final AdConfig config = new AdConfig(null, new KeyValueStore(RuntimeEnvironment.getApplication(), "texts.db"), "text_");
    private final List<String> fetched = new ArrayList<>();
    private File folder;
    private AdQualityServer server;

    @Before
    public void setUp() throws Exception {
        folder = Files.createTempDirectory("server").toFile();
        server = new AdQualityServer(folder);
        SdkController.getInstance().setServerUrl(server.getUrl());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void serve(String text) throws Exception {
        Files.write(new File(folder, "module.js").toPath(), text.getBytes("UTF-8"));
    }

    @Test
    public void aTextComesThroughTheCallbackThenFromTheStoreWhileItIsFetchedAgain() throws Exception {
        serve("first");
        assertNull(config.fetchText("module", "module.js", fetched::add));
        Waits.until(() -> fetched.size() == 1);
        assertEquals("first", fetched.get(0));

        serve("second");
        assertEquals("first", config.fetchText("module", "module.js", fetched::add));
        Waits.until(() -> fetched.size() == 2);
        assertEquals("second", fetched.get(1));
    }

    @Test
    public void aMissingTextReachesNoCallback() throws Exception {
        assertNull(config.fetchText("module", "module.js", fetched::add));
        Waits.settle();
        assertEquals(0, fetched.size());
        assertNull(config.fetchText("module", "module.js", fetched::add));
    }
}
