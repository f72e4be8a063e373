/*
 * Defines callbacks for when a stored record is saved or fails with an error message.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public interface RecordListener {
    void onRecordStored(StoredRecord record);
    void onRecordError(StoredRecord record, String error);
}
