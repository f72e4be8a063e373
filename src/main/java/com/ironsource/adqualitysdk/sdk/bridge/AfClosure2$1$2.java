/*
 * Carries a stored record and an error message to the RecordListener held by the enclosing
 * AfClosure2. When it executes, it passes both to onRecordError without changing them.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class AfClosure2$1$2 extends PostedRunnable
{
    private StoredRecord record;
    private String message;
    private AfClosure2$1 outer;
    
    AfClosure2$1$2(final AfClosure2$1 outer, final StoredRecord storedRecord, final String s) {
        this.outer = outer;
        this.record = storedRecord;
        this.message = s;
    }
    
    @Override
    public final void execute() {
        this.outer.parent.callback.onRecordError(this.record, this.message);
    }
}
