/*
 * Posted runnable that, when executed, hands its stored event name and argument list back to its
 * CjClosure3 owner through CjClosure3.access$2000.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class CjClosure3x3 extends PostedRunnable {
    private CjClosure3 owner;
    private String eventName;
    private List args;

    CjClosure3x3(CjClosure3 owner, String eventName, List args) {
        super();
        this.owner = owner;
        this.eventName = eventName;
        this.args = args;
    }

    @Override
    public final void execute() {
        CjClosure3.access$2000(owner, eventName, args);
    }

}
