package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The connector loader (bb): for each network whose SDK the app has (ComponentRegistry), builds the network's
 * adapter, fetches the network's connector from the server (through the AdRequest, from AdConfig: the cached one at
 * once, the server's when it comes), runs it in an AdUnitHandler (one ScriptContext per module) and tracks it in the
 * SessionManager. The init listener hears success once every connector is loaded, CONNECTOR_LOAD_TIMEOUT if one is
 * not loaded in time (InitResultTask). A config update closes the connectors and loads them anew
 * (LoaderReleaseHandler). The install and update report (ReportJsonBuilder) reads its connector ids and SDK versions.
 */
public final class AdQualityLoader {
    // How long the connectors may take to load before the init listener hears CONNECTOR_LOAD_TIMEOUT, unless the
    // config's settings say otherwise.
    static final long LOAD_TIMEOUT_MS = 10000L;

    private final Context context;
    private final AdRequest request;
    private volatile String appKey;
    private volatile String userId;
    private final String appVersion;
    private final SessionManager sessionManager;
    private volatile EventController events;
    private final ISAdQualityInitListener listener;
    // The providers whose connector is loaded, the networks whose server answer has not come yet, the running units.
    private final Set<InfoProvider> loaded = Collections.synchronizedSet(new HashSet<InfoProvider>());
    private final Set<String> fetching = Collections.synchronizedSet(new HashSet<String>());
    private final Map<String, AdUnitHandler> handlers = Collections.synchronizedMap(new LinkedHashMap<String, AdUnitHandler>());
    // The running connectors' ids and the networks' SDK versions, by network.
    private final JSONObject connectorIds = new JSONObject();
    private final JSONObject sdkVersions = new JSONObject();
    private long loadTimeout = LOAD_TIMEOUT_MS;

    // Loads once the app key is ready, with the user id and the EventController of the SDK's start.
    public AdQualityLoader(final Context context, AdRequest request, AppKeyManager keys, String appVersion,
                           SessionManager sessionManager, ISAdQualityInitListener listener) {
        this.context = context;
        this.request = request;
        this.appVersion = appVersion;
        this.sessionManager = sessionManager;
        this.listener = listener;
        keys.addReadyListener(new AppKeyManager.Listener() {
            @Override
            public final void onAppKey(String key) {
                SdkController controller = SdkController.getInstance();
                appKey = key;
                userId = SdkController.access$5100(controller).getUserId();
                events = controller.getEventController();
                MainThreadHandler.runOnMainThread(new BbClosure8(AdQualityLoader.this, context, new BbClosure9(AdQualityLoader.this)));
            }
        });
    }

    public final ISAdQualityInitListener getListener() {
        return listener;
    }

    public final JSONObject getConnectorIds() {
        return connectorIds;
    }

    public final JSONObject getSdkVersions() {
        return sdkVersions;
    }

    // Runs a function of every unit's scripts.
    public final void callFunction(String name, List<Object> args) {
        for (AdUnitHandler handler : new ArrayList<>(handlers.values())) {
            handler.callFunction(name, args);
        }
    }

    // Detaches every unit's scripts.
    public final void close() {
        for (AdUnitHandler handler : new ArrayList<>(handlers.values())) {
            MainThreadHandler.runOnMainThread(new BbClosure4(handler));
        }
        handlers.clear();
        loaded.clear();
    }

    // Starts loading every network's connector; the init result comes after the load timeout through runnable.
    private void load(Context context, List<String> keys, Runnable runnable) {
        for (String key : keys) {
            if (!ComponentRegistry.isAvailable(key)) {
                continue;
            }
            for (InfoProvider provider : ComponentRegistry.getAvailable(key)) {
                BaseAdapter adapter = provider.createAdapter(request);
                sessionManager.addSession(adapter.getId());
                loaded.remove(provider); // a load still under way when the reload closed the units must not end this one
                MainThreadHandler.postToBackground(new BbClosure2(this, context, adapter.getId(), adapter, appKey, userId, provider));
            }
        }
        if (runnable != null) {
            MainThreadHandler.postToMainThreadDelayed(new BbClosure10(runnable), loadTimeout);
        }
    }

    // Fetches the provider's connector: runs the cached one now if no unit runs for the network, the server's when it comes.
    private void fetch(final Context context, final String appKey, final String userId, final InfoProvider provider,
                       AdUnitHandler current, final boolean fromServer, final BaseAdapter adapter) {
        fetching.add(adapter.getId());
        String cached = request.fetchConnector(provider.getConfig(), new StringCallback() {
            @Override
            public void onResult(String text) {
                fetching.remove(adapter.getId());
                run(context, appKey, userId, provider, adapter, text, fromServer);
            }
        });
        if (current == null && cached != null) {
            run(context, appKey, userId, provider, adapter, cached, !fromServer);
        }
    }

    private void run(Context context, String appKey, String userId, InfoProvider provider, BaseAdapter adapter,
                     String text, boolean fromServer) {
        AdUnitHandler handler = null;
        try {
            AdSession session = new AdSession(adapter.getId(), new JSONObject(text), appKey, userId, appVersion);
            handler = new AdUnitHandler(context, session, request, events, adapter);
        } catch (JSONException e) {
            ErrorLogger.logException("AdQualityLoader", "connector of " + adapter.getId() + " is not JSON", e);
        }
        new BbClosure(this, handler, provider, adapter.getId(), fromServer,
                handler != null ? handler.getSession().getId() : null, adapter, context).run();
    }

    // Makes the unit its network's running one (closing the one it replaces) and starts its scripts.
    private void start(AdUnitHandler handler, String id) {
        AdUnitHandler previous = handlers.put(handler.getCurrentUrl(), handler);
        if (previous != null) {
            MainThreadHandler.runOnMainThread(new BbClosure4(previous));
        }
        try {
            connectorIds.put(handler.getCurrentUrl(), id);
            sdkVersions.put(handler.getCurrentUrl(), handler.getPackageName());
        } catch (JSONException e) {
            ErrorLogger.logException("AdQualityLoader", "report of " + handler.getCurrentUrl(), e);
        }
        handler.onPageLoaded();
    }

    // Once the queues have drained of the closed units' work, loads every network's connector anew.
    private void reload() {
        close();
        MainThreadHandler.runOnMainThread(new BbClosure12(this, new PostedRunnable() {
            @Override
            public final void execute() {
                load(context, ComponentRegistry.getKeys(), null);
            }
        }));
    }

    static Set<InfoProvider> access$2000(AdQualityLoader loader) {
        return loader.loaded;
    }

    static AdRequest access$3300(AdQualityLoader loader) {
        return loader.request;
    }

    static void access$4100(AdQualityLoader loader, Context context, String appKey, String userId, InfoProvider provider,
                            AdUnitHandler current, boolean fromServer, BaseAdapter adapter) {
        loader.fetch(context, appKey, userId, provider, current, fromServer, adapter);
    }

    static AdUnitHandler access$4200(AdQualityLoader loader, Context context, String network, BaseAdapter adapter) {
        return loader.handlers.get(network);
    }

    static void access$4400(AdQualityLoader loader) {
        loader.reload();
    }

    static void access$4600(AdQualityLoader loader, AdUnitHandler handler, String id) {
        loader.start(handler, id);
    }

    static void access$5100(AdQualityLoader loader, Context context, List<String> keys, Runnable runnable) {
        loader.load(context, keys, runnable);
    }

    // Whether the server's answer for the network is still to come (then a later connector replaces this one).
    static boolean access$5200(AdQualityLoader loader, String network) {
        return loader.fetching.contains(network);
    }

    // Whether the unit's connector has modules to run.
    static boolean access$5300(AdUnitHandler handler) {
        return !handler.getSession().getNetworks().isEmpty();
    }

    static SessionManager access$5500(AdQualityLoader loader) {
        return loader.sessionManager;
    }

    static void access$5600(AdQualityLoader loader, AdQualityManager.Settings settings) {
        loader.loadTimeout = settings.getJson().optLong("connectorLoadTimeout", LOAD_TIMEOUT_MS);
    }
}
