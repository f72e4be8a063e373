/*
 * Runs the owner's scheduled step, access$4200, when executed, and guards it. Any Throwable is
 * logged with a tag and message built by decodeString, and access$4100 is then called on the
 * owner. AfClosure8 posts this runnable with a delay that depends on a count.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

final class AfClosure8$3 extends PostedRunnable
{
    private AfClosure8 parent;
    
    AfClosure8$3(final AfClosure8 parent) {
        this.parent = parent;
    }
    
    @Override
    public final void execute() {
        final int next = AfClosure8$3.counter + 91;
        AfClosure8$3.lastCounter = next % 128;
        final int parity = next % 2;
        try {
            EventController.access$4200(this.parent.owner);
        }
        catch (Throwable t) {
            // View.resolveSizeAndState(0, 0, 0) returns 0, so key is 34.
            final short key = (short)(View.resolveSizeAndState(0, 0, 0) + 34);
            final float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            // The float from complexToFraction(0, 0, 0) is zero, so the byte argument passed is 0.
            final String tag = decodeString(key, (byte)((complexToFraction > 0.0F) ? 1 : ((complexToFraction == 0.0F) ? 0 : -1)), 750672320 - TextUtils.indexOf("", '0', 0), -1333792604 - android.os.Process.getGidForName(""), -20 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern();
            final short key2 = (short)((ViewConfiguration.getWindowTouchSlop() >> 8) - 21);
            final float scrollFriction = ViewConfiguration.getScrollFriction();
            final byte mask = (byte)(1 - ((scrollFriction > 0.0F) ? 1 : ((scrollFriction == 0.0F) ? 0 : -1)));
            // TextUtils.indexOf("", '0') returns -1 for the empty text, so first is 750672325.
            final int first = TextUtils.indexOf("", '0') + 750672326;
            final int offset = (ViewConfiguration.getScrollBarSize() >> 8) - 1333792595;
            final long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            Logger.error(tag, decodeString(key2, mask, first, offset, 2 - ((packedPositionForGroup < 0L) ? -1 : ((packedPositionForGroup == 0L) ? 0 : 1))).intern(), t);
            // Called after the error is logged, then execute returns without touching the counters
            // below.
            EventController.access$4100(this.parent.owner);
            return;
        }
        final int next2 = AfClosure8$3.lastCounter + 23;
        AfClosure8$3.counter = next2 % 128;
        final int parity2 = next2 % 2;
    }
    
    // Decodes an obfuscated string constant from the key tables.
    private static String decodeString(final short n, final byte b, final int n2, final int n3, final int n4) {
        // The length is n4 + keyB, and -1 is a sentinel that reads the length from the table at
        // keyA + n3. The first char is n2 + keyC, and each later char adds (table entry + n) XOR b
        // to the one before.
        String value = null;
        // The shared DecodeBuffer scratch fields are used only while its lock is held.
        synchronized (DecodeBuffer.lock) {
            final StringBuilder sb = new StringBuilder();
            int length = n4 + AfClosure8$3.keyB;
            final int fromTable = (length == -1) ? 1 : 0;
            if (fromTable != 0) {
                if (AfClosure8$3.byteKeys != null) {
                    length = (byte)(AfClosure8$3.byteKeys[AfClosure8$3.keyA + n3] + AfClosure8$3.keyB);
                }
                else {
                    length = (short)(AfClosure8$3.shortKeys[AfClosure8$3.keyA + n3] + AfClosure8$3.keyB);
                }
            }
            // If the length is zero or negative, the loop is skipped and an empty string is
            // returned.
            if (length > 0) {
                // For a length of 3 read from table position p, the later chars use entries p+2
                // then p+1. Without the table read, the entries start one lower.
                DecodeBuffer.index = n3 + length - 2 + AfClosure8$3.keyA + (fromTable != 0 ? 1 : 0);
                DecodeBuffer.key = b;
                DecodeBuffer.current = (char)(n2 + AfClosure8$3.keyC);
                sb.append(DecodeBuffer.current);
                DecodeBuffer.previous = DecodeBuffer.current;
                for (DecodeBuffer.count = 1; DecodeBuffer.count < length; ++DecodeBuffer.count) {
                    if (AfClosure8$3.byteKeys != null) {
                        DecodeBuffer.current = (char)(DecodeBuffer.previous + ((byte)(AfClosure8$3.byteKeys[DecodeBuffer.index--] + n) ^ DecodeBuffer.key));
                    }
                    else {
                        DecodeBuffer.current = (char)(DecodeBuffer.previous + ((short)(AfClosure8$3.shortKeys[DecodeBuffer.index--] + n) ^ DecodeBuffer.key));
                    }
                    sb.append(DecodeBuffer.current);
                    DecodeBuffer.previous = DecodeBuffer.current;
                }
            }
            value = sb.toString();
        }
        return value;
    }
    
    private static int counter = 1;
    private static int lastCounter;
    private static int keyA = 1333792603;
    private static int keyB = 29;
    private static int keyC = -750672256;
    private static byte[] byteKeys = new byte[0];
    private static short[] shortKeys;
}
