/*
 * Frame event that runs a handler with this event pushed to the front of a shared argument list.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class CxClosure4 implements Event {

    private List stack;
    private Action handler;
    private Scope request;
    private ScriptContext context;

    CxClosure4(List stack, Action handler, Scope request, ScriptContext context) {
        this.stack = stack;
        this.handler = handler;
        this.request = request;
        this.context = context;
    }

    @Override
    public final void onFrame() {
        // Inserting at index 0 and removing afterwards gives the handler this event as its first
        // argument and leaves the list as it was, unless run throws.
        stack.add(0, this);
        handler.run(request, context, stack);
        stack.remove(0);
    }
}
