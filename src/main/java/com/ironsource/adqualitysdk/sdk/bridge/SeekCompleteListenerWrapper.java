/*
 * Wraps a MediaPlayer seek-complete listener so that each completed seek is reported to a callback
 * first and then passed on to the listener held by ValueHolder. If the callback throws, the error
 * is caught and reported as non-fatal, and the wrapped listener is still called. Strings for the
 * report come from a static char table through decode, which applies a position-dependent key and
 * a mask.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class SeekCompleteListenerWrapper extends ValueHolder<MediaPlayer.OnSeekCompleteListener> implements MediaPlayer.OnSeekCompleteListener {

    private static int flowSeed = 1;
    private static int flowState;
    private static char[] encodedChars = {};
    private static long decodeKey = 6573802611326897769L;

    public interface SeekCompleteCallback {
        void notifySeekComplete(SeekCompleteListenerWrapper wrapper, MediaPlayer mediaPlayer);
    }

    /**
     * Not null-checked. A null callback throws inside the try block and ends up at ErrorReporter.
     */
    private SeekCompleteCallback callback;

    public SeekCompleteListenerWrapper(MediaPlayer.OnSeekCompleteListener onSeekCompleteListener, SeekCompleteCallback seekCompleteCallback) {
        super(onSeekCompleteListener);
        callback = seekCompleteCallback;
    }

    @Override
    public final void onSeekComplete(MediaPlayer mp) {
        int i = flowState + 65;
        flowSeed = i % 128;
        int i2 = i % 2;
        try {
            callback.notifySeekComplete(this, mp);
        } catch (Throwable e) {
            // getFadingEdgeLength() >> 16 is 0 for lengths below 65536, which makes the mask
            // 19086. getMode(0) returns 0, so the offset is 0.
            String tag = decode((char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 19086), View.MeasureSpec.getMode(0), 30 - (byte) KeyEvent.getModifierMetaStateMask()).intern();
            long uptimeMillis = SystemClock.uptimeMillis();
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            // When uptime and the global action key timeout are both positive, the mask is 0 and
            // the offset is 31.
            ErrorReporter.report(tag, decode((char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1), (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 30, android.os.Process.getGidForName("") + 36).intern(), e, false);
        }
        // Forwarding happens only when a listener is held, and only after the callback.
        if (get() != null) {
            get().onSeekComplete(mp);
            int i3 = flowState + 97;
            flowSeed = i3 % 128;
            int i4 = i3 % 2;
        }
    }

    // Decodes a slice of the encoded table with a position-dependent key and a mask.
    private static String decode(char mask, int offset, int length) {
        String str;
        // DecodeState.index is static and shared, so the loop runs under DecodeState.lock.
        synchronized (DecodeState.lock) {
            char[] cArr = new char[length];
            DecodeState.index = 0;
            // The slice read runs from offset to offset + length - 1, so the table must be at
            // least that long.
            while (DecodeState.index < length) {
                // Each char is the table char XORed with decodeKey × index, keeping the low 16
                // bits. At index 0 the product is 0, so only the mask changes that char.
                cArr[DecodeState.index] = (char) (int) (((long) encodedChars[DecodeState.index + offset]) ^ (decodeKey * ((long) DecodeState.index)));
                cArr[DecodeState.index] = (char) (cArr[DecodeState.index] ^ mask);
                DecodeState.index++;
            }
            str = new String(cArr);
        }
        return str;
    }
}
