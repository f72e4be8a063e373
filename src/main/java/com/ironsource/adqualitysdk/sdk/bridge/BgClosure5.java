package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/**
 * Script function that ignores its arguments and the script context and returns the adapter's
 * context.
 */
final class BgClosure5 implements BaseAdapter.JsFunction {
    private BaseAdapter this$0;

    BgClosure5(BaseAdapter baseAdapter) {
        this.this$0 = baseAdapter;
    }

    @Override
    public final Object call(List<Object> list, ScriptContext context2) {
        return this.this$0.getContext();
    }
}
