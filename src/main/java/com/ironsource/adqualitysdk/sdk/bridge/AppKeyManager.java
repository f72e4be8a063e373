package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the app key the SDK runs with: ready listeners hear the first one, update listeners each later change.
 */
public final class AppKeyManager {
    private final List<Listener> readyListeners = new CopyOnWriteArrayList<>();
    private final List<Listener> updateListeners = new CopyOnWriteArrayList<>();
    private String appKey;

    public interface Listener {
        void onAppKey(String appKey);
    }

    public final synchronized String getAppKey() {
        return appKey;
    }

    public final void setAppKey(String key) {
        String previous;
        synchronized (this) {
            previous = appKey;
            appKey = key;
        }
        if (previous == null) {
            for (Listener listener : readyListeners) {
                listener.onAppKey(key);
            }
        } else if (!previous.equals(key)) {
            for (Listener listener : updateListeners) {
                listener.onAppKey(key);
            }
        }
    }

    public final void addReadyListener(Listener listener) {
        readyListeners.add(listener);
        String key = getAppKey();
        if (key != null) {
            listener.onAppKey(key);
        }
    }

    public final void addUpdateListener(Listener listener) {
        updateListeners.add(listener);
    }
}
