package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

/**
 * Reloads the connectors when the manager releases this handler, which BbClosure8 registers.
 * release reapplies the current AdQualityManager settings through access$5600, logs a verbose note
 * and then calls access$4400 on the same loader. The settings are therefore applied before
 * access$4400 runs. A static decode helper rebuilds strings from byteTable or shortTable, holding
 * DecodeBuffer.lock.
 */
final class LoaderReleaseHandler implements Releasable {
    private static short[] shortTable;
    private static int getset;
    private static int firstversion = 1;
    /**
     * decode adds indexOffset to table indexes, charOffset to the first char and lengthOffset to
     * the length.
     */
    private static int indexOffset = -2054374287;
    private static int charOffset = -1083592972;
    private static int lengthOffset = 6;
    private static byte[] byteTable = {};
    private BbClosure8 this$1;

    LoaderReleaseHandler(BbClosure8 bbClosure8) {
        this.this$1 = bbClosure8;
    }

    @Override
    public final void release() {
        int seed = firstversion + 9;
        getset = seed % 128;
        int seedParity = seed % 2;
        AdQualityLoader.access$5600(this.this$1.this$0, AdQualityManager.getInstance().getSettings());
        String tag = "AdQualityLoader";
        Logger.verbose(tag, "config updated: reloading the connectors");
        AdQualityLoader.access$4400(this.this$1.this$0);
        int tick = getset + 97;
        firstversion = tick % 128;
        int tickParity = tick % 2;
    }

    // Rebuilds an obfuscated string by walking the byte (or short) table backwards.
    private static String decode(short delta, byte mask, int firstChar, int start, int lengthDelta) {
        String result;
        synchronized (DecodeBuffer.lock) {
            StringBuilder builder = new StringBuilder();
            // A computed length of -1 means the real length is stored in the table at indexOffset
            // + start; for example, with lengthOffset 6 a lengthDelta of -7 selects that path.
            int length = lengthDelta + lengthOffset;
            int readLength;
            if (length == -1) {
                readLength = 1;
            } else {
                readLength = 0;
            }
            if (readLength != 0) {
                // byteTable is used whenever it is non-null, and shortTable only otherwise; the
                // byte cast keeps the stored length within the byte range.
                if (byteTable != null) {
                    length = (byte) (byteTable[indexOffset + start] + lengthOffset);
                } else {
                    length = (short) (shortTable[indexOffset + start] + lengthOffset);
                }
            }
            // A length of zero or less yields an empty string.
            if (length > 0) {
                // The walk starts at the last table element and moves backwards; when the length
                // came from the table, the index shifts one further so the walk steps past the
                // stored length.
                DecodeBuffer.index = start + length - 2 + indexOffset + (readLength != 0 ? 1 : 0);
                DecodeBuffer.mask = mask;
                // The first char comes from firstChar plus charOffset alone, not from the table.
                DecodeBuffer.current = (char) (firstChar + charOffset);
                builder.append(DecodeBuffer.current);
                DecodeBuffer.previous = DecodeBuffer.current;
                DecodeBuffer.step = 1;
                while (DecodeBuffer.step < length) {
                    if (byteTable != null) {
                        byte value = byteTable[DecodeBuffer.index--];
                        // Each later char adds to the previous char the table value plus delta,
                        // cast back to the table's width and xored with mask.
                        DecodeBuffer.current = (char) (DecodeBuffer.previous + ((byte) (value + delta) ^ DecodeBuffer.mask));
                    } else {
                        short value = shortTable[DecodeBuffer.index--];
                        DecodeBuffer.current = (char) (DecodeBuffer.previous + ((short) (value + delta) ^ DecodeBuffer.mask));
                    }
                    builder.append(DecodeBuffer.current);
                    DecodeBuffer.previous = DecodeBuffer.current;
                    DecodeBuffer.step++;
                }
            }
            result = builder.toString();
        }
        return result;
    }
}
