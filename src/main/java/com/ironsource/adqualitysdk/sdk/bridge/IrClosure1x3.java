/*
 * A posted task that passes a new, empty ArrayList to the list callback held by its IrClosure when
 * it runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;

final class IrClosure1x3 extends PostedRunnable {
    private IrClosure outer;

    IrClosure1x3(IrClosure closure) {
        super();
        this.outer = closure;
    }

    @Override
    public final void execute() {
        this.outer.callback.onEntries(new ArrayList());
    }
}
