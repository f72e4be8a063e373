/*
 * Posted task that replays one event for CjClosure10 through the owner's ScriptContext. It passes
 * false as the first flag and its stored onMainThread value as the second.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class CjClosure10Dispatch extends AbstractTask {
    private CjClosure10 owner;
    private String eventName;
    /**
     * Always equals the postTask flag that CjClosure10 used when posting this task.
     */
    private boolean onMainThread;
    private List args;

    CjClosure10Dispatch(CjClosure10 owner, String eventName, boolean onMainThread, List args) {
        super();
        this.owner = owner;
        this.eventName = eventName;
        this.onMainThread = onMainThread;
        this.args = args;
    }

    @Override
    public final void execute() {
        ScriptContext.access$2600(owner.scriptContext, eventName, false, onMainThread, args);
    }

}
