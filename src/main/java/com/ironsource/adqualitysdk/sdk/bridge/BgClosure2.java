package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/**
 * Script function that passes its first argument, cast to String, to access$2600 on the adapter
 * and returns the result; the argument list must not be empty.
 */
final class BgClosure2 implements BaseAdapter.JsFunction {
    private BaseAdapter this$0;

    BgClosure2(BaseAdapter baseAdapter) {
        this.this$0 = baseAdapter;
    }

    @Override
    public final Object call(List<Object> list, ScriptContext context2) {
        return BaseAdapter.access$2600(this.this$0, (String) list.get(0));
    }
}
