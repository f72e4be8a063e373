package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/**
 * Moves an event onto the script thread, then runs its handlers in the three modes: at once there, posted there,
 * and posted to the main thread.
 */
final class CjClosure3 implements ScriptEventListener {
    private final ScriptContext scriptContext;

    CjClosure3(ScriptContext scriptContext) {
        this.scriptContext = scriptContext;
    }

    @Override
    public final void onEvent(String eventName, List<Object> args) {
        scriptContext.post(new CjClosure3x3(this, eventName, args));
    }

    static void access$2000(CjClosure3 owner, String eventName, List args) {
        new CjClosure(owner.scriptContext, eventName, args).run();
        owner.scriptContext.postTask(new CjClosure12(owner.scriptContext, eventName, args), false);
        owner.scriptContext.postTask(new CjClosure5(owner.scriptContext, eventName, args), true);
    }
}
