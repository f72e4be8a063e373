package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

/**
 * Prepares the loader. execute applies the current AdQualityManager settings through access$5600,
 * then passes the context, the ComponentRegistry keys and the runnable to access$5100. Last, it
 * registers a LoaderReleaseHandler with the manager, whose release reapplies settings and reloads
 * the connectors.
 */
final class BbClosure8 extends PostedRunnable {
    final AdQualityLoader this$0;
    private Context val$context;
    private Runnable val$runnable;

    BbClosure8(AdQualityLoader adQualityLoader, Context context, Runnable runnable) {
        super();
        this.this$0 = adQualityLoader;
        this.val$context = context;
        this.val$runnable = runnable;
    }

    @Override
    public final void execute() {
        AdQualityLoader.access$5600(this.this$0, AdQualityManager.getInstance().getSettings());
        AdQualityLoader.access$5100(this.this$0, this.val$context, ComponentRegistry.getKeys(), this.val$runnable);
        AdQualityManager.getInstance().register(new LoaderReleaseHandler(this));
    }
}
