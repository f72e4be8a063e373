/*
 * Wraps a MediaPlayer.OnInfoListener so that each info event goes first to an Interceptor and then
 * to the wrapped listener. The wrapped listener's return value becomes the wrapper's result.
 * ValueHolder keeps the wrapped listener, which may be null, and in that case onInfo returns
 * false. Any Throwable from the interception step is caught and passed to ErrorReporter with two
 * strings from decodeBlock, so a failing interceptor does not stop the event reaching the wrapped
 * listener.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

public final class InfoListenerWrapper extends ValueHolder<MediaPlayer.OnInfoListener> implements MediaPlayer.OnInfoListener {

    /**
     * Called before the wrapped listener on every event; its boolean result is ignored.
     */
    private Interceptor interceptor;

    public InfoListenerWrapper(MediaPlayer.OnInfoListener listener, Interceptor interceptor) {
        super(listener);
        this.interceptor = interceptor;
    }

    @Override
    public final boolean onInfo(MediaPlayer mp, int what, int extra) {
        // The parity of next picks one of two branches, and both call the interceptor with the
        // same arguments.
        int next = rotation + 39;
        cursor = next % 128;
        boolean odd = next % 2 != 0;
        try {
            if (odd) {
                interceptor.intercept(this, mp, what, extra);
                // always throws a NullPointerException, which is reported below
                ((InfoListenerWrapper) null).superHashCode();
            } else {
                interceptor.intercept(this, mp, what, extra);
            }
        } catch (Throwable error) {
            // While the scroll bar fade duration is below 65536 the shift yields 0, so the first
            // length passed is 23.
            ErrorReporter.report(decodeBlock(new int[]{},
                    (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 23).intern(), decodeBlock(new int[]{},
                    27 - KeyEvent.getDeadChar(0, 0)).intern(), error, false);
        }
        // The MediaPlayer receives the wrapped listener's return value, not the interceptor's.
        if (get() != null) {
            int after = rotation + 121;
            cursor = after % 128;
            boolean handled = get().onInfo(mp, what, extra);
            if (after % 2 != 0) {
                // this path always throws a NullPointerException
                int length = ((Object[]) null).length;
            }
            return handled;
        }
        // With no wrapped listener, the event is reported as not handled.
        return false;
    }

    /**
     * Receives the wrapper itself with the raw onInfo arguments, so an implementation can reach
     * the wrapped listener through get().
     */
    public interface Interceptor {
        boolean intercept(InfoListenerWrapper thiz, MediaPlayer mp, int what, int extra);
    }

    /**
     * Round keys for decodeBlock; each call works on a clone, so the reversals there never alter
     * this table.
     */
    private static int[] keyTable = {};
    private static int rotation = 1;
    private static int cursor;

    /**
     * Treats each pair of ints as one 64-bit block split into two 32-bit halves. It runs 16
     * Feistel-style rounds with key[i] and IntMixer.mix, then whitens with key[16] and key[17],
     * and writes the block's four 16-bit chars to result. encoded must have even length, and
     * length must not exceed twice encoded.length.
     */
    private static String decodeBlock(int[] encoded, int length) {
        synchronized (IntMixer.lock) {
            char[] block = new char[4];
            char[] result = new char[encoded.length << 1];
            int[] key = keyTable.clone();

            IntMixer.counterC = 0;
            while (IntMixer.counterC < encoded.length) {
                block[0] = (char)(encoded[IntMixer.counterC] >> 16);
                block[1] = (char) encoded[IntMixer.counterC];
                block[2] = (char)(encoded[IntMixer.counterC + 1] >> 16);
                block[3] = (char) encoded[IntMixer.counterC + 1];
                IntMixer.counterB = (block[0] << 16) + block[1];
                IntMixer.counterA = (block[2] << 16) + block[3];
                // The key is reversed before the rounds and reversed back after them, so every
                // block sees the same key order.
                IntMixer.reverseArray(key);
                for (int i = 0; i < 16; i += 1) {
                    IntMixer.counterB ^= key[i];
                    IntMixer.counterA ^= IntMixer.mix(IntMixer.counterB);
                    int tempCounterB = IntMixer.counterB;
                    IntMixer.counterB = IntMixer.counterA;
                    IntMixer.counterA = tempCounterB;
                }
                // These three XORs swap counterA and counterB, undoing the swap left by the last
                // round.
                IntMixer.counterB ^= IntMixer.counterA;
                IntMixer.counterA ^= IntMixer.counterB;
                IntMixer.counterB ^= IntMixer.counterA;
                IntMixer.counterA ^= key[16];
                IntMixer.counterB ^= key[17];
                int leftSize16Bits = IntMixer.counterB;
                int rightSize16Bits = IntMixer.counterA;
                block[0] = (char)(leftSize16Bits >>> 16);
                block[1] = (char) leftSize16Bits;
                block[2] = (char)(rightSize16Bits >>> 16);
                block[3] = (char) rightSize16Bits;
                IntMixer.reverseArray(key);
                result[IntMixer.counterC << 1] = block[0];
                result[(IntMixer.counterC << 1) + 1] = block[1];
                result[(IntMixer.counterC << 1) + 2] = block[2];
                result[(IntMixer.counterC << 1) + 3] = block[3];
                IntMixer.counterC = IntMixer.counterC + 2;
            }
            // Only the first length chars are kept, which drops padding in the last block.
            return new String(result, 0, length);
        }
    }

    /**
     * ValueHolder does not override hashCode, so this reaches the identity-based Object.hashCode.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
