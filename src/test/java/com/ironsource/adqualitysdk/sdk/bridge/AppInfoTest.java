package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.provider.Settings;

import java.util.Locale;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppInfoTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void appInfoOfThisUnityApp() throws Exception {
        JSONObject data = new JSONObject();
        AppInfoUtils.addAppInfo(app, data);
        assertEquals("com.evrivik.little.tiaras.magic.tales.games.quest", data.getString("package"));
        assertFalse(data.has("installer")); // not installed from a store
        assertEquals("161", data.getString("versionCode"));
        assertEquals("1.2.0", data.getString("versionName"));
        assertEquals("Little Tiaras Magic Tales", data.getString("appName"));
        assertEquals("1.2.0", AppInfoUtils.getVersionName(app));
        assertEquals("unity", AppInfoUtils.detectPlatform());

        assertFalse(AppInfoUtils.hasPermission(app, Manifest.permission.READ_EXTERNAL_STORAGE));
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        assertTrue(AppInfoUtils.hasPermission(app, Manifest.permission.READ_EXTERNAL_STORAGE));
    }

    @Test
    public void deviceIdIsAndroidIdElseAStoredUuid() {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        assertEquals("a1b2c3", DeviceIdProvider.getDeviceId(app));

        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, null);
        String stored = DeviceIdProvider.getDeviceId(app);
        assertEquals(36, stored.length());
        assertEquals(stored, DeviceIdProvider.getDeviceId(app));
    }

    @Test
    public void storedValueAndLocale() {
        app.getSharedPreferences("adquality_unity", Context.MODE_PRIVATE).edit().putString("stored_value", "v1").commit();
        assertEquals("v1", PrefsReader.getStoredValue(app));

        Locale.setDefault(Locale.US);
        assertTrue(LocaleUtils.isUsLocale());
        Locale.setDefault(Locale.FRANCE);
        assertFalse(LocaleUtils.isUsLocale());
    }
}
