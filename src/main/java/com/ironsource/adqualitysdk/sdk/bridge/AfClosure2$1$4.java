/*
 * Delivers a successful send: when executed, it passes the record to onRecordStored on the
 * listener held by the enclosing AfClosure2.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class AfClosure2$1$4 extends PostedRunnable
{
    private StoredRecord record;
    private AfClosure2$1 outer;
    
    AfClosure2$1$4(final AfClosure2$1 outer, final StoredRecord storedRecord) {
        this.outer = outer;
        this.record = storedRecord;
    }
    
    @Override
    public final void execute() {
        this.outer.parent.callback.onRecordStored(this.record);
    }
}
