package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class CjClosure10Dispatch extends AbstractTask {
    private CjClosure10 owner;
    private String eventName;
    private boolean sendFlag;
    private List args;

    CjClosure10Dispatch(CjClosure10 owner, String eventName, boolean sendFlag, List args) {
        super();
        this.owner = owner;
        this.eventName = eventName;
        this.sendFlag = sendFlag;
        this.args = args;
    }

    @Override
    public final void execute() {
        ScriptContext.access$2600(owner.scriptContext, eventName, false, sendFlag, args);
    }

}
