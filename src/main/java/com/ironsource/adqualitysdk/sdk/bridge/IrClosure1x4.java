/*
 * A posted task that passes the list it was given, stored as the same reference and not copied, to
 * its IrClosure's list callback when it runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class IrClosure1x4 extends PostedRunnable {
    private IrClosure outer;
    private List entries;

    IrClosure1x4(IrClosure closure, List list) {
        super();
        this.outer = closure;
        this.entries = list;
    }

    @Override
    public final void execute() {
        this.outer.callback.onEntries(this.entries);
    }
}
