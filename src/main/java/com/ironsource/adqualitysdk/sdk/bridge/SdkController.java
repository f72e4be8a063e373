package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;

/**
 * The SDK's controller: its singleton, its settings, and its start: init()
 * posts SClosure4, which builds the SDK's parts through the accessors below.
 */
public final class SdkController {
    private static SdkController instance;
    private ISAdQualityLogLevel logLevel = ISAdQualityLogLevel.INFO;
    private boolean loggingEnabled;

    public static synchronized SdkController getInstance() {
        if (instance == null) {
            instance = new SdkController();
        }
        return instance;
    }

    public final ISAdQualityLogLevel getLogLevel() {
        return logLevel;
    }

    // Test mode: everything is logged, whatever the level.
    public final boolean isLoggingEnabled() {
        return loggingEnabled;
    }

    private String serverUrl;

    // The ad-quality server's base URL: the SDK builds every server URL from it.
    public final void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public final String getUrl(String path) {
        return serverUrl + path;
    }

    private boolean debugMode;
    private ISAdQualityInitListener listener;
    private SdkConfig config;
    private final SettingsStore settingsStore = new SettingsStore();
    private final AppKeyManager appKeyManager = new AppKeyManager();
    private Context context;
    private EventDispatcher dispatcher;
    private KeyValueStore store;
    private AdConfig adConfig;
    private SdkFacade request;
    private EventController eventController;
    private AdQualityLoader loader;
    private boolean initialized;

    // Starts the SDK; the listener hears the result.
    public final void init(String appKey, ISAdQualityLogLevel logLevel, String userId, Application application, boolean debug,
                           Activity activity, boolean forceReload, ISAdQualityInitListener listener) {
        if (initialized) {
            Logger.info("SdkController", "already started");
            return;
        }
        initialized = true; // at the first call: a second init, even before SClosure4 has run, starts nothing
        this.listener = listener;
        this.config = new SdkConfig(appKey, userId, logLevel, debug);
        this.debugMode = debug;
        MainThreadHandler.postToMainThread(new SClosure4(this, appKey, logLevel, userId, application, debug, activity, forceReload));
    }

    // Debug mode (init's debug flag): script nodes keep their source positions, the start logs its app key,
    // and loaded connectors are not started.
    public final boolean isDebugMode() {
        return debugMode;
    }

    public final AdQualityLoader getLoader() {
        return loader;
    }

    public final EventController getEventController() {
        return eventController;
    }

    final Context getContext() {
        return context;
    }

    final ISAdQualityInitListener getListener() {
        return listener;
    }

    static void access$5200(SdkController controller, ISAdQualityLogLevel logLevel) {
        controller.logLevel = logLevel;
    }

    static void access$6000(SdkController controller, boolean debug) {
        controller.loggingEnabled = debug;
    }

    static SettingsStore access$5100(SdkController controller) {
        return controller.settingsStore;
    }

    static void access$5000(SdkController controller, Context context) {
        controller.context = context;
    }

    static void access$6100(SdkController controller, EventDispatcher dispatcher) {
        controller.dispatcher = dispatcher;
    }

    static void access$4600(SdkController controller, KeyValueStore store) {
        controller.store = store;
    }

    static SdkConfig access$5400(SdkController controller) {
        return controller.config;
    }

    static KeyValueStore access$5900(SdkController controller) {
        return controller.store;
    }

    static EventDispatcher access$6200(SdkController controller) {
        return controller.dispatcher;
    }

    static void access$4500(SdkController controller, AdConfig adConfig) {
        controller.adConfig = adConfig;
    }

    // The toolbox that adapters and scripts use (the AdRequest); it applies the config's activity filter.
    static SdkFacade access$4300(SdkController controller) {
        if (controller.request == null) {
            controller.request = new SdkFacade(controller.context, controller.adConfig, controller.eventController);
        }
        return controller.request;
    }

    // Starts the touch capture.
    static void access$4800(SdkController controller, Context context) {
        ViewClickTracker.getInstance().register();
    }

    static void access$5700(SdkController controller, EventController eventController) {
        controller.eventController = eventController;
    }

    static AppKeyManager access$4200(SdkController controller) {
        return controller.appKeyManager;
    }

    static void access$5800(SdkController controller, AdQualityLoader loader) {
        controller.loader = loader;
    }

    static EventController access$2600(SdkController controller) {
        return controller.eventController;
    }

    // The app key the SDK starts with: its listeners hear it.
    static void access$5600(SdkController controller, Context context, String appKey, boolean fromActivity) {
        controller.appKeyManager.setAppKey(appKey);
    }

    // Starts the per-frame callbacks.
    static void access$5500(SdkController controller, Context context) {
        FrameTicker.getInstance().start();
    }

    static void access$3800(SdkController controller) {
        Logger.info("SdkController", "started, app key " + controller.appKeyManager.getAppKey());
    }

    static void access$2000(SdkController controller) {
        controller.initialized = true;
    }

    // The init failed: the listener hears why.
    static void access$4900(SdkController controller, final ISAdQualityInitError error, final String message) {
        final ISAdQualityInitListener listener = controller.listener;
        if (listener != null) {
            MainThreadHandler.runOnMainThread(new PostedRunnable() {
                @Override
                public final void execute() {
                    listener.adQualitySdkInitFailed(error, message);
                }
            });
        }
    }
}
