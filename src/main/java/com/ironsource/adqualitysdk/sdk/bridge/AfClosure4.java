/*
 * Serves as an uncaught-exception handler for the event controller. On a crash it reports the
 * throwable under the EventController tag and runs the owner's crash handling. It then passes the
 * same thread and throwable to the handler returned by access$4900. Those three steps always run
 * in that order.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

final class AfClosure4 implements Thread.UncaughtExceptionHandler
{
    private EventController owner;
    
    AfClosure4(final EventController owner) {
        this.owner = owner;
    }
    
    @Override
    public final void uncaughtException(final Thread thread, final Throwable t) {
        final int next = AfClosure4.lastCounter + 99;
        AfClosure4.counter = next % 128;
        final int parity = next % 2;
        ErrorReporter.report("EventController", "uncaught exception", "crash", t);
        // If report or handleCrash throws, the delegated handler on the next line is never
        // reached.
        this.owner.handleCrash();
        EventController.access$4900(this.owner).uncaughtException(thread, t);
        final int next2 = AfClosure4.lastCounter + 115;
        AfClosure4.counter = next2 % 128;
        final int parity2 = next2 % 2;
    }
    
    // Decodes an obfuscated string constant from the key tables.
    private static String decodeString(final short n, final byte b, final int n2, final int n3, final int scrollIndex) {
        // The length is n4 = scrollIndex + keyB. The first char is n2 + keyA, and each later char
        // adds (table entry + n) XOR b to the char before it.
        String value = null;
        // DecodeBuffer's fields are shared static scratch state, so the whole build runs under its
        // lock.
        synchronized (DecodeBuffer.lock) {
            final StringBuilder sb = new StringBuilder();
            int n4 = scrollIndex + AfClosure4.keyB;
            // The sentinel -1 means the length is read from the key table at keyC + n3 instead.
            final int n5 = (n4 == -1) ? 1 : 0;
            if (n5 != 0) {
                if (AfClosure4.byteKeys != null) {
                    n4 = (byte)(AfClosure4.byteKeys[AfClosure4.keyC + n3] + AfClosure4.keyB);
                }
                else {
                    n4 = (short)(AfClosure4.shortKeys[AfClosure4.keyC + n3] + AfClosure4.keyB);
                }
            }
            // A length of zero or less yields an empty string.
            if (n4 > 0) {
                // The index starts at the last table entry used and counts down. The +1 in the
                // table case skips the entry that held the length.
                DecodeBuffer.index = n3 + n4 - 2 + AfClosure4.keyC + (n5 != 0 ? 1 : 0);
                DecodeBuffer.key = b;
                DecodeBuffer.current = (char)(n2 + AfClosure4.keyA);
                sb.append(DecodeBuffer.current);
                DecodeBuffer.previous = DecodeBuffer.current;
                for (DecodeBuffer.count = 1; DecodeBuffer.count < n4; ++DecodeBuffer.count) {
                    // byteKeys is used whenever it is non-null; shortKeys is read only otherwise.
                    if (AfClosure4.byteKeys != null) {
                        DecodeBuffer.current = (char)(DecodeBuffer.previous + ((byte)(AfClosure4.byteKeys[DecodeBuffer.index--] + n) ^ DecodeBuffer.key));
                    }
                    else {
                        DecodeBuffer.current = (char)(DecodeBuffer.previous + ((short)(AfClosure4.shortKeys[DecodeBuffer.index--] + n) ^ DecodeBuffer.key));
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
    private static int keyA = 641827974;
    private static int keyB = 63;
    private static int keyC = 843369118;
    private static byte[] byteKeys = new byte[0];
    private static short[] shortKeys;
}
