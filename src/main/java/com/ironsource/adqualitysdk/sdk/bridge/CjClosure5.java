/*
 * Task that forwards its stored event name and arguments to ScriptContext.access$2600 with flags
 * false, true, the same pair as a CjClosure10Dispatch posted with true.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class CjClosure5 extends AbstractTask {
    private ScriptContext scriptContext;
    private String eventName;
    private List args;

    CjClosure5(ScriptContext context, String eventName, List args) {
        super();
        this.scriptContext = context;
        this.eventName = eventName;
        this.args = args;
    }

    @Override
    public final void execute() {
        ScriptContext.access$2600(scriptContext, eventName, false, true, args);
    }

}
