package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * The SDK's remote config: initialize() gives the stored config at once and fetches the server's; each update goes
 * to the listeners and releases what was registered for updates (they reload with the new settings).
 */
public final class AdQualityManager {
    static final String CONFIG_KEY = "config";
    private static AdQualityManager instance;
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private final List<Releasable> releasables = new CopyOnWriteArrayList<>();
    private volatile JSONObject configJson = new JSONObject();

    public interface Listener {
        void onConfigUpdated(JSONObject config);
    }

    // The config's "settings" part, as the loader and the toolbox read it.
    public static final class Settings {
        private final JSONObject json;

        Settings(JSONObject json) {
            this.json = json != null ? json : new JSONObject();
        }

        public final JSONObject getJson() {
            return json;
        }

        // The longest string value the toolbox keeps.
        public final int getMaxValueLength() {
            return json.optInt("maxValueLength", 1024);
        }
    }

    public static synchronized AdQualityManager getInstance() {
        if (instance == null) {
            instance = new AdQualityManager();
        }
        return instance;
    }

    public final void initialize(Context context, final KeyValueStore store, SdkConfig config, final Listener callback, EventDispatcher dispatcher) {
        MainThreadHandler.postToBackground(new PostedRunnable() {
            @Override
            public final void execute() throws Exception {
                String stored = store.read(CONFIG_KEY);
                if (stored != null) {
                    update(new JSONObject(stored), callback);
                }
                StoredRecord record = HttpRequester.sendGet(SdkController.getInstance().getUrl(CONFIG_KEY));
                if (record == null || record.getStatus().getCode() != 200) {
                    Logger.verbose("AdQualityManager", "config not fetched");
                    return;
                }
                update(new JSONObject(record.getPayload()), callback);
                store.write(CONFIG_KEY, record.getPayload());
            }
        });
    }

    private void update(final JSONObject config, final Listener callback) {
        MainThreadHandler.runOnMainThread(new PostedRunnable() {
            @Override
            public final void execute() {
                configJson = config;
                for (Releasable releasable : releasables) {
                    releasable.release();
                }
                for (Listener listener : listeners) {
                    listener.onConfigUpdated(config);
                }
                if (callback != null) {
                    callback.onConfigUpdated(config);
                }
            }
        });
    }

    public final Settings getSettings() {
        return new Settings(configJson.optJSONObject("settings"));
    }

    public final JSONObject getConfigJson() {
        return configJson;
    }

    // Released on each config update.
    public final void register(Releasable releasable) {
        releasables.add(releasable);
    }

    public final void addListener(Listener listener) {
        listeners.add(listener);
    }
}
