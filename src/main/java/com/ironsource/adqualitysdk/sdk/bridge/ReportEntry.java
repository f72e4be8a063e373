package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.ImageFormat;
import android.text.TextUtils;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReportEntry {
    private static char gridWidth = '\u0003';
    private static char[] charTable = {};
    private JSONObject payload;
    private String id;

    ReportEntry(JSONObject json) {
        this(json, UUID.randomUUID().toString());
    }

    ReportEntry(JSONObject json, String id) {
        this.payload = json;
        this.id = id;
    }

    public final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("jsonData", this.payload);
        json.put("uuid", this.id);
        return json;
    }

    public final JSONObject getPayload() {
        return this.payload;
    }

    public final String getId() {
        return this.id;
    }

    // Decodes an obfuscated string pair by pair through a square char grid.
    private static String decode(int length, String source, byte shift) {
        char[] chars = source != null ? source.toCharArray() : null;
        String result;
        synchronized (SyncState.lock) {
            char[] table = charTable;
            char width = gridWidth;
            char[] decoded = new char[length];
            if (length % 2 != 0) {
                length--;
                decoded[length] = (char) (chars[length] - shift);
            }
            if (length > 1) {
                SyncState.secondaryIndex = 0;
                while (SyncState.secondaryIndex < length) {
                    SyncState.charKey = chars[SyncState.secondaryIndex];
                    SyncState.charKeyAlt = chars[SyncState.secondaryIndex + 1];
                    if (SyncState.charKey == SyncState.charKeyAlt) {
                        decoded[SyncState.secondaryIndex] = (char) (SyncState.charKey - shift);
                        decoded[SyncState.secondaryIndex + 1] = (char) (SyncState.charKeyAlt - shift);
                    } else {
                        SyncState.sizeHint = SyncState.charKey / width;
                        SyncState.primaryCount = SyncState.charKey % width;
                        SyncState.primaryIndex = SyncState.charKeyAlt / width;
                        SyncState.secondaryCount = SyncState.charKeyAlt % width;
                        if (SyncState.primaryCount == SyncState.secondaryCount) {
                            SyncState.sizeHint = (SyncState.sizeHint + width - 1) % width;
                            SyncState.primaryIndex = (SyncState.primaryIndex + width - 1) % width;
                            int firstIndex = SyncState.sizeHint * width + SyncState.primaryCount;
                            int secondIndex = SyncState.primaryIndex * width + SyncState.secondaryCount;
                            decoded[SyncState.secondaryIndex] = table[firstIndex];
                            decoded[SyncState.secondaryIndex + 1] = table[secondIndex];
                        } else if (SyncState.sizeHint == SyncState.primaryIndex) {
                            SyncState.primaryCount = (SyncState.primaryCount + width - 1) % width;
                            SyncState.secondaryCount = (SyncState.secondaryCount + width - 1) % width;
                            int firstIndex = SyncState.sizeHint * width + SyncState.primaryCount;
                            int secondIndex = SyncState.primaryIndex * width + SyncState.secondaryCount;
                            decoded[SyncState.secondaryIndex] = table[firstIndex];
                            decoded[SyncState.secondaryIndex + 1] = table[secondIndex];
                        } else {
                            int firstIndex = SyncState.sizeHint * width + SyncState.secondaryCount;
                            int secondIndex = SyncState.primaryIndex * width + SyncState.primaryCount;
                            decoded[SyncState.secondaryIndex] = table[firstIndex];
                            decoded[SyncState.secondaryIndex + 1] = table[secondIndex];
                        }
                    }
                    SyncState.secondaryIndex += 2;
                }
            }
            result = new String(decoded);
        }
        return result;
    }
}
