/*
 * Delivers one StoredRecord to its listener when the posted runnable executes; any exception the
 * listener throws propagates out of execute.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ReportTask extends PostedRunnable {

    private RecordListener owner;
    private StoredRecord result;

    ReportTask(RecordListener owner, StoredRecord result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void execute() throws Exception {
        owner.onRecordStored(result);
    }
}
