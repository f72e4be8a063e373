/*
 * Holds one stored record: a payload string, a timestamp, and a status made of a code and a
 * message. All of these are set in the constructors and only read through getters afterwards.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class StoredRecord {

    private String payload;
    private RecordStatus status;
    private long timestamp;

    public StoredRecord(String payload, int statusCode, String statusMessage, long timestamp) {
        this.payload = payload;
        this.timestamp = timestamp;
        this.status = new RecordStatus(statusCode, statusMessage);
    }

    public final String getPayload() {
        return payload;
    }

    public final JSONObject parsePayload() throws JSONException {
        // A null or empty payload gives an empty JSONObject; any other text that is not valid JSON
        // makes the constructor throw JSONException.
        return !TextUtils.isEmpty(payload) ? new JSONObject(payload) : new JSONObject();
    }

    public final RecordStatus getStatus() {
        return status;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public static final class RecordStatus {

        private int code;
        private String message;

        public RecordStatus(int code, String statusMessage) {
            this.code = code;
            this.message = statusMessage;
        }

        public final int getCode() {
            return code;
        }

        public final String getMessage() {
            return message;
        }
    }
}
