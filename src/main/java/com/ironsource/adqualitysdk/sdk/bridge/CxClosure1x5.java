package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/**
 * Runs the captured action with the owner's event and context when executed.
 */
final class CxClosure1x5 extends PostedRunnable {

    private CxClosure1 owner;
    private Action action;
    private List args;

    CxClosure1x5(CxClosure1 owner, Action action, List args) {
        this.owner = owner;
        this.action = action;
        this.args = args;
    }

    @Override
    public final void execute() {
        action.run(owner.event, owner.touch, args);
    }
}
