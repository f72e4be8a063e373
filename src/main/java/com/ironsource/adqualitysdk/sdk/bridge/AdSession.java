package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * A network's connector as one AdUnitHandler runs it: its id, its modules (by name; a module names its parent by
 * its id), its config payload, and the ids the scripts read: the network, the app's key and version, the user.
 * The connector's JSON: {"id": ..., "modules": {name: module}, "config": {...}, "ids": {name: id}}.
 */
public final class AdSession {
    private final String network;
    private final String id;
    private final Map<String, NetworkConfig> networks = new HashMap<>();
    private final ConfigPayload configPayload;
    private final JSONObject ids;
    private final String appKey;
    private final String userId;
    private final String appVersion;

    public AdSession(String network, JSONObject connector, String appKey, String userId, String appVersion) {
        this.network = network;
        this.appKey = appKey;
        this.userId = userId;
        this.appVersion = appVersion;
        id = connector.optString("id", null);
        JSONObject modules = connector.optJSONObject("modules");
        if (modules != null) {
            for (Iterator<String> names = modules.keys(); names.hasNext(); ) {
                String name = names.next();
                networks.put(name, new NetworkConfig(network, name, modules.optJSONObject(name)));
            }
        }
        JSONObject config = connector.optJSONObject("config");
        configPayload = config != null ? new ConfigPayload(config) : null;
        ids = connector.optJSONObject("ids");
    }

    public final String getId() {
        return id;
    }

    // The connector's modules by name.
    public final Map<String, NetworkConfig> getNetworks() {
        return networks;
    }

    public final ConfigPayload getConfigPayload() {
        return configPayload;
    }

    // The network the connector is for: its session's name in the SessionManager.
    public final String getNetwork() {
        return network;
    }

    public final String getAppKey() {
        return appKey;
    }

    public final String getUserId() {
        return userId;
    }

    public final String getAppVersion() {
        return appVersion;
    }

    public final String getLocale() {
        return Locale.getDefault().toString();
    }

    // The id the connector gives to that name (e.g. a network SDK version), null if it gives none.
    public final String getIdFor(String name) {
        return ids != null ? ids.optString(name, null) : null;
    }
}
