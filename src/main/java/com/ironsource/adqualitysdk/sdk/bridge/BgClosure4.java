package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/**
 * Script function that sets the adapter's value from access$2000 applied to the arguments with
 * String.class, then returns what access$3300 gives for the adapter.
 */
final class BgClosure4 implements BaseAdapter.JsFunction {
    private BaseAdapter this$0;

    BgClosure4(BaseAdapter baseAdapter) {
        this.this$0 = baseAdapter;
    }

    @Override
    public final Object call(List<Object> list, ScriptContext context2) {
        this.this$0.setValue(BaseAdapter.access$2000(list, String.class));
        return BaseAdapter.access$3300(this.this$0);
    }
}
