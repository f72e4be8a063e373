/*
 * Passes list queries (names, labels, count, size) through to the ListSource given at
 * construction. It also reads two boolean flags from the config JSON, and the keys for those flags
 * are built at runtime by decryptItemText. Each accessor also steps two static counters modulo
 * 128, and the parity of those counters picks the branch in getCount, getLabels and getSize. The
 * counters are shared by every instance and are not synchronized.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

public final class ItemListProvider extends BaseListProvider {

    public ItemListProvider(ListSource source) {
        setSource(source);
    }

    public final List<String> getNameList() {
        counterB = (counterA + 111) % 128;
        List<String> names = getSource().getNameList();
        counterB = (counterA + 49) % 128;
        return names;
    }

    public final int getCount() {
        counterB = (counterA + 35) % 128;
        int count = 0;
        if (!(counterB % 2 != 0)) {
            count = getSource().getCount();
        } else {
            getSource().getCount();

            int x = 46 / count;
        }
        counterA = (counterB + 121) % 128;
        if (!(counterA % 2 != 0)) {
            ((ItemListProvider) null).superHashCode();
        }
        return count;
    }

    public final List<String> getLabels() {
        counterA = (counterB + 53) % 128;
        List<String> labels = counterA % 2 != 0 ? getSource().getLabels() : getSource().getLabels();

        if (counterA % 2 == 0) {
            int x = 26 / 0;
        }
        return labels;
    }

    public final int getSize() {
        counterA = (counterB + 113) % 128;
        int size = getSource().getSize();
        counterA = (counterB + 75) % 128;
        if (!(counterA % 2 != 0)) {
            int x = 32 / 0;
        }
        return size;
    }

    public final boolean isActive() {
        counterA = (counterB + 25) % 128;
        // optBoolean falls back to true when the key is missing or its value is not a boolean.
        // intern() hands back the canonical copy of the built key.
        boolean active = getConfigJson().optBoolean(decryptItemText((short) (20 + TextUtils.getTrimmedLength("")), (byte) (View.resolveSize(0, 0) + 0), (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1856767309, (ViewConfiguration.getMinimumFlingVelocity() >> 16) + -338977983, -41 - ExpandableListView.getPackedPositionGroup(0L)).intern(), true);
        counterB = (counterA + 75) % 128;
        return active;
    }

    public final boolean isVisible() {
        counterA = (counterB + 65) % 128;
        // Like isActive, this defaults to true when the key is absent. Only the arguments passed
        // to decryptItemText differ.
        boolean visible = getConfigJson().optBoolean(decryptItemText((short) (115 - Color.red(0)), (byte) TextUtils.indexOf("", "", 0, 0), 1856767309 - TextUtils.indexOf("", ""), (MotionEvent.axisFromString("") + -338977979), (0 + Color.alpha(0)) - 41).intern(), true);
        counterA = (counterB + 27) % 128;
        return visible;
    }

    private static int counterA = 1;

    private static int counterB = 0;

    /**
     * Added to the seed argument to form the first decoded char.
     */
    private static int integerKey1 = -1856767206;

    /**
     * Added to the offset argument to form indexes into the key table.
     */
    private static int integerKey2 = 338977983;

    /**
     * When this is non-null the byte table is used. Otherwise shortArrayKey is read instead.
     */
    private static byte[] byteArrayKey = {};

    private static short[] shortArrayKey;

    private static int numericKey = 45;

    // Each char is the previous one plus a table entry mixed with the salt and key byte; the table is read backwards.
    private static String decryptItemText(short salt, byte keyByte, int seed, int offset, int lengthSeed) {
        // Every step writes to the static fields of DecodeBuffer, so the lock keeps two concurrent
        // decodes from mixing their state.
        synchronized (DecodeBuffer.lock) {
            StringBuilder sb = new StringBuilder();

            // The length comes from lengthSeed plus numericKey. For example, -40 + 45 gives 5
            // chars. Only a sum of exactly -1 makes the length come from the table.
            int length = lengthSeed + numericKey;
            boolean lengthFromTable = length == -1;
            if (lengthFromTable) {
                if (byteArrayKey != null) {
                    length = (byte) (byteArrayKey[integerKey2 + offset] + numericKey);
                } else {
                    length = (short) (shortArrayKey[integerKey2 + offset] + numericKey);
                }
            }

            // A zero or negative length skips the loop and returns an empty string.
            if (length > 0) {
                // Reading starts near the top of the slice and index decrements after every read.
                // With the table-derived length, the start moves up by one.
                DecodeBuffer.index = offset + length - 2 + integerKey2 + (lengthFromTable ? 1 : 0);
                DecodeBuffer.key = keyByte;
                DecodeBuffer.current = (char) (seed + integerKey1);
                sb.append(DecodeBuffer.current);
                DecodeBuffer.previous = DecodeBuffer.current;
                DecodeBuffer.position = 1;

                while (DecodeBuffer.position < length) {
                    if (byteArrayKey != null) {
                        byte value = byteArrayKey[DecodeBuffer.index--];
                        DecodeBuffer.current = (char) (DecodeBuffer.previous + ((byte) (value + salt) ^ DecodeBuffer.key));
                    } else {
                        short value = shortArrayKey[DecodeBuffer.index--];
                        DecodeBuffer.current = (char) (DecodeBuffer.previous + ((short) (value + salt) ^ DecodeBuffer.key));
                    }

                    sb.append(DecodeBuffer.current);
                    DecodeBuffer.previous = DecodeBuffer.current;
                    DecodeBuffer.position++;
                }
            }
            return sb.toString();
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
