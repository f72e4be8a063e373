package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

// The AdRequest toolbox (SdkFacade) that adapters and scripts use.
@RunWith(RobolectricTestRunner.class)
public class ToolboxTest {
    private final SdkFacade toolbox = new SdkFacade(RuntimeEnvironment.getApplication(), null, null);

    static class Ad {
        String creative = "creative-77";

        Integer count() {
            return 3;
        }
    }

    @Test
    public void stringHelpersFindSplitReplaceJoinAndCut() throws Exception {
        assertEquals("42", toolbox.findFirstMatch("<ad id=42 k=7>", "id=(\\d+)"));
        assertNull(toolbox.findFirstMatch("<ad>", "id=(\\d+)"));
        assertEquals(Arrays.asList("42", "7"), toolbox.listMatches("<ad id=42 k=7>", "=(\\d+)"));
        assertEquals(4, toolbox.indexOf("<ad id=42>", "id"));
        assertEquals(Arrays.asList("a", "b", "c"), toolbox.splitString("a.b.c", "."));
        assertEquals(Arrays.asList("a", "b", "c"), toolbox.splitAtEach("a,b;c", new JSONArray("[',', ';']")));
        assertEquals("a+b+", toolbox.replacePairs("a-b-", new JSONArray("[['-', '+']]")));
        assertEquals("x/1", toolbox.joinItems("/", new JSONArray("['x', 1]")));
        assertTrue(toolbox.matchesAny("banner", new JSONArray("['video', 'ban.*']")));
        assertEquals(1024, toolbox.trimValue(new String(new char[2000])).length());
        assertEquals("short", toolbox.trimValue("short"));
    }

    @Test
    public void reflectionFindsStringsAndFields() throws Exception {
        Ad ad = new Ad();
        assertEquals("creative-77", toolbox.findFirstStringField(ad, new JSONArray("['none', 'creative.*']")));
        assertEquals(String.class, toolbox.findFieldByTypeName(Ad.class, String.class.getName()).getType());
    }

    @Test
    public void viewsListenerHooksFramesAndTheBackgroundHandler() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        WebView webView = new WebView(activity);
        root.addView(webView);
        activity.setContentView(root);
        assertSame(webView, toolbox.findViewOfType(toolbox.getContentView(activity), WebView.class, false));

        final List<View> clicks = new ArrayList<>();
        toolbox.setClickCallback(webView, (wrapper, view) -> clicks.add(view));
        webView.performClick();
        assertEquals(Arrays.asList(webView), clicks);

        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        final List<String> frames = new ArrayList<>();
        Event event = () -> frames.add("frame");
        toolbox.addEvent(event);
        Waits.until(() -> !frames.isEmpty());
        toolbox.removeEvent(event);
        FrameTicker.getInstance().running = false; // the next test's looper is new

        final List<String> ran = new ArrayList<>();
        toolbox.getHandler().post(() -> ran.add(Thread.currentThread().getName()));
        Waits.until(() -> !ran.isEmpty());
        assertEquals("AdQualityHandler", ran.get(0));
    }
}
