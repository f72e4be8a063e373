package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

/**
 * Fetches texts (connectors and modules) from the ad-quality server and keeps them in the SDK's store: the caller
 * gets the stored text at once, and the fetched one through its callback on the main thread.
 */
public final class AdConfig {
    private final KeyValueStore store;

    private final String prefix;

    public AdConfig(Context context, KeyValueStore store, String prefix) {
        this.store = store;
        this.prefix = prefix;
    }

    // The text last fetched for label (null the first time); the server's path url is fetched again.
    public final String fetchText(String label, String url, StringCallback callback) {
        String key = prefix + label;
        String stored = SdkController.access$5100(SdkController.getInstance()).isForceReload() ? null : store.read(key);
        fetch(key, url, callback);
        return stored;
    }

    private void fetch(final String key, final String path, final StringCallback callback) {
        MainThreadHandler.postToBackground(new PostedRunnable() {
            @Override
            public final void execute() {
                StoredRecord record = HttpRequester.sendGet(SdkController.getInstance().getUrl(path));
                if (record == null || record.getStatus().getCode() != 200) {
                    Logger.verbose("AdConfig", "not fetched: " + path);
                    return;
                }
                final String text = record.getPayload();
                store.write(key, text);
                MainThreadHandler.runOnMainThread(new PostedRunnable() {
                    @Override
                    public final void execute() {
                        callback.onResult(text);
                    }
                });
            }
        });
    }

    // A network's connector (at the spec's path, in the spec's version): the stored one at once, the server's through
    // the callback.
    public final String fetchConnector(NetworkConfig.ConnectorSpec spec, StringCallback callback) {
        String path = spec.getPath() + "/" + spec.getVersion();
        return fetchText(path, path, callback);
    }
}
