package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LoggingTest {

    @Before
    public void clear() {
        ShadowLog.clear();
    }

    @After
    public void reset() {
        SdkController.access$5200(SdkController.getInstance(), ISAdQualityLogLevel.INFO);
        SdkController.access$6000(SdkController.getInstance(), false);
    }

    private static List<ShadowLog.LogItem> logs() {
        return ShadowLog.getLogsForTag("AdQuality_Tag");
    }

    @Test
    public void logsWhatTheLevelAllowsWithTheSdkTagPrefix() {
        SdkController.access$5200(SdkController.getInstance(), ISAdQualityLogLevel.INFO);
        Logger.info("Tag", "info");
        Logger.debug("Tag", "debug");
        Logger.verbose("Tag", "verbose");
        Logger.error("Tag", "error");
        assertEquals(2, logs().size());
        assertEquals(Log.INFO, logs().get(0).type);
        assertEquals("info", logs().get(0).msg);
        assertEquals(Log.ERROR, logs().get(1).type);

        ShadowLog.clear();
        SdkController.access$5200(SdkController.getInstance(), ISAdQualityLogLevel.ERROR);
        Logger.info("Tag", "info");
        Logger.debug("Tag", "debug", 42);
        assertTrue(logs().isEmpty());
    }

    @Test
    public void uncheckedMessagesOnlyInTestModeWhereEverythingLogs() {
        SdkController.access$5200(SdkController.getInstance(), ISAdQualityLogLevel.VERBOSE);
        Logger.debugUnchecked("Tag", "hidden");
        Logger.errorUnchecked("Tag", "hidden");
        assertTrue(logs().isEmpty());

        SdkController.access$6000(SdkController.getInstance(), true);
        SdkController.access$5200(SdkController.getInstance(), ISAdQualityLogLevel.ERROR);
        Logger.debugUnchecked("Tag", "shown");
        Logger.debug("Tag", "value", 42);
        Logger.warn("Tag", "warn");
        assertEquals(3, logs().size());
        assertEquals("value 42", logs().get(1).msg);
        assertEquals(Log.WARN, logs().get(2).type);
    }

    @Test
    public void errorsAreLoggedWithTheirThrowable() {
        RuntimeException failure = new RuntimeException("boom");
        ErrorLogger.logException("Tag", "failed", failure);
        ErrorReporter.report("Tag", "also failed", failure, false);
        assertSame(failure, ShadowLog.getLogsForTag("AdQuality_Error.Tag").get(0).throwable);
        assertSame(failure, logs().get(0).throwable);
    }
}
