package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

/**
 * Loads the connector for one ad unit. execute first resolves the ad unit handler for the captured
 * context, ad unit id and adapter through access$4200. It then hands that handler, together with
 * the app key, user id, listener, a true flag and the adapter, to access$4100. The lookup must
 * come first because its result is an argument of the second call.
 */
final class BbClosure2 extends PostedRunnable {
    private AdQualityLoader this$0;
    private Context val$context;
    private String val$adUnitId;
    private BaseAdapter val$adapter;
    private String val$appKey;
    private String val$userId;
    private InfoProvider val$listener;

    BbClosure2(AdQualityLoader adQualityLoader, Context context, String str, BaseAdapter baseAdapter, String str2, String str3, InfoProvider infoProvider) {
        super();
        this.this$0 = adQualityLoader;
        this.val$context = context;
        this.val$adUnitId = str;
        this.val$adapter = baseAdapter;
        this.val$appKey = str2;
        this.val$userId = str3;
        this.val$listener = infoProvider;
    }

    @Override
    public final void execute() {
        AdUnitHandler findAdUnitHandler = AdQualityLoader.access$4200(this.this$0, this.val$context, this.val$adUnitId, this.val$adapter);
        AdQualityLoader.access$4100(this.this$0, this.val$context, this.val$appKey, this.val$userId, this.val$listener, findAdUnitHandler, true, this.val$adapter);
    }
}
