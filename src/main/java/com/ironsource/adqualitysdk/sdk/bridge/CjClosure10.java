/*
 * Event listener that hands each event to ScriptContext.access$2600 at once with flags true,
 * false. It then posts two CjClosure10Dispatch tasks, and each task's flag matches the second
 * postTask argument: false, then true.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class CjClosure10 implements ScriptEventListener {
    final ScriptContext scriptContext;

    CjClosure10(ScriptContext context) {
        scriptContext = context;
    }

    @Override
    public final void onEvent(String eventName, List<Object> args) {
        ScriptContext.access$2600(scriptContext, eventName, true, false, args);
        scriptContext.postTask(new CjClosure10Dispatch(this, eventName, false, args), false);
        scriptContext.postTask(new CjClosure10Dispatch(this, eventName, true, args), true);
    }

}
