package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Says how ViewClickTracker records the taps of an activity: through a transparent overlay (the default), by
 * wrapping its views' touch listeners, or not at all. The config maps activity class names to a mode,
 * e.g. {"com.example.AdActivity": "wrap"}.
 */
public final class ActivityFilter {
    private static ActivityFilter instance;
    private Map<String, Object> modes = new HashMap<>();

    public static synchronized ActivityFilter getInstance() {
        if (instance == null) {
            instance = new ActivityFilter();
        }
        return instance;
    }

    private ActivityFilter() {
    }

    public final synchronized void setConfig(JSONObject config) {
        Map<String, Object> read = JsonUtils.toMap(config, new IzClosure2());
        this.modes = read != null ? read : new HashMap<String, Object>();
    }

    public final boolean shouldUseOverlay(Activity activity) {
        return modeOf(activity) == Mode.OVERLAY;
    }

    public final boolean shouldTrackTouches(Activity activity) {
        return modeOf(activity) == Mode.WRAP;
    }

    private synchronized Mode modeOf(Activity activity) {
        Object mode = activity != null ? this.modes.get(activity.getClass().getName()) : null;
        return mode != null ? (Mode) mode : Mode.OVERLAY;
    }

    // The modes, read from the config's strings.
    enum Mode {
        OVERLAY, WRAP, NONE;

        static Mode decode(String value) {
            for (Mode mode : values()) {
                if (mode.name().equalsIgnoreCase(value)) {
                    return mode;
                }
            }
            return null;
        }
    }
}
