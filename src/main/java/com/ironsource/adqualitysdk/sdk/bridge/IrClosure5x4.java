/*
 * A posted task that delivers the int captured at construction to the count callback of its
 * IrClosure5 when it runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class IrClosure5x4 extends PostedRunnable {
    private int count;
    private IrClosure5 outer;

    IrClosure5x4(IrClosure5 closure, int i) {
        super();
        this.outer = closure;
        this.count = i;
    }

    @Override
    public final void execute() {
        this.outer.callback.onCount(this.count);
    }
}
