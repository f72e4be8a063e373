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
        json.put(decode(TextUtils.getTrimmedLength("") + 8, "",
                (byte) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 100)).intern(), this.payload);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        json.put(decode((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 3, "",
                (byte) (83 - ImageFormat.getBitsPerPixel(0))).intern(), this.id);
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
        synchronized (GridDecoderState.lock) {
            char[] table = charTable;
            char width = gridWidth;
            char[] decoded = new char[length];
            if (length % 2 != 0) {
                length--;
                decoded[length] = (char) (chars[length] - shift);
            }
            if (length > 1) {
                GridDecoderState.index = 0;
                while (GridDecoderState.index < length) {
                    GridDecoderState.first = chars[GridDecoderState.index];
                    GridDecoderState.second = chars[GridDecoderState.index + 1];
                    if (GridDecoderState.first == GridDecoderState.second) {
                        decoded[GridDecoderState.index] = (char) (GridDecoderState.first - shift);
                        decoded[GridDecoderState.index + 1] = (char) (GridDecoderState.second - shift);
                    } else {
                        GridDecoderState.firstRow = GridDecoderState.first / width;
                        GridDecoderState.firstColumn = GridDecoderState.first % width;
                        GridDecoderState.secondRow = GridDecoderState.second / width;
                        GridDecoderState.secondColumn = GridDecoderState.second % width;
                        if (GridDecoderState.firstColumn == GridDecoderState.secondColumn) {
                            GridDecoderState.firstRow = (GridDecoderState.firstRow + width - 1) % width;
                            GridDecoderState.secondRow = (GridDecoderState.secondRow + width - 1) % width;
                            int firstIndex = GridDecoderState.firstRow * width + GridDecoderState.firstColumn;
                            int secondIndex = GridDecoderState.secondRow * width + GridDecoderState.secondColumn;
                            decoded[GridDecoderState.index] = table[firstIndex];
                            decoded[GridDecoderState.index + 1] = table[secondIndex];
                        } else if (GridDecoderState.firstRow == GridDecoderState.secondRow) {
                            GridDecoderState.firstColumn = (GridDecoderState.firstColumn + width - 1) % width;
                            GridDecoderState.secondColumn = (GridDecoderState.secondColumn + width - 1) % width;
                            int firstIndex = GridDecoderState.firstRow * width + GridDecoderState.firstColumn;
                            int secondIndex = GridDecoderState.secondRow * width + GridDecoderState.secondColumn;
                            decoded[GridDecoderState.index] = table[firstIndex];
                            decoded[GridDecoderState.index + 1] = table[secondIndex];
                        } else {
                            int firstIndex = GridDecoderState.firstRow * width + GridDecoderState.secondColumn;
                            int secondIndex = GridDecoderState.secondRow * width + GridDecoderState.firstColumn;
                            decoded[GridDecoderState.index] = table[firstIndex];
                            decoded[GridDecoderState.index + 1] = table[secondIndex];
                        }
                    }
                    GridDecoderState.index += 2;
                }
            }
            result = new String(decoded);
        }
        return result;
    }
}
