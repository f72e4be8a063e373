package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import org.json.JSONException;
import org.json.JSONObject;

// The device's OS and screen, for the events' device info.
final class DeviceDetails {

    static JSONObject fromContext(Context context) throws JSONException {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        JSONObject details = new JSONObject();
        details.put("os", Build.VERSION.RELEASE);
        details.put("api", Build.VERSION.SDK_INT);
        details.put("width", metrics.widthPixels);
        details.put("height", metrics.heightPixels);
        details.put("density", metrics.density);
        return details;
    }
}
