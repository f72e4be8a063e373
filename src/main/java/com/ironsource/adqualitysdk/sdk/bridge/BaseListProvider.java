package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/**
 * A list provider: lists what its ListSource holds; its flags come from the SDK's config.
 */
public abstract class BaseListProvider {
    private ListSource source;

    protected final void setSource(ListSource source) {
        this.source = source;
    }

    protected final ListSource getSource() {
        return source;
    }

    protected final JSONObject getConfigJson() {
        return AdQualityManager.getInstance().getConfigJson();
    }
}
