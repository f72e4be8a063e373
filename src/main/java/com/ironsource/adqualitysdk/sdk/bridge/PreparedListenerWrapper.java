/*
 * Wraps a MediaPlayer prepared listener so that each prepare event is reported to a callback first
 * and then passed on to the listener held by ValueHolder. If the callback throws, the error goes
 * to ErrorReporter as non-fatal, and forwarding still happens. Strings for the report come from
 * decode, which reverses a Feistel-style cipher over pairs of ints using a key schedule. The
 * static counters are shared by all instances.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;
import android.os.SystemClock;
import android.text.TextUtils;

public final class PreparedListenerWrapper extends ValueHolder<MediaPlayer.OnPreparedListener> implements MediaPlayer.OnPreparedListener {

    private static int flowSeed = 1;
    private static int flowState;
    private static int[] keySchedule = {};

    public interface PreparedCallback {
        void notifyPrepared(PreparedListenerWrapper wrapper, MediaPlayer mediaPlayer);
    }

    /**
     * Not null-checked. A null callback throws inside the try block and is reported rather than
     * propagated.
     */
    private PreparedCallback callback;

    public PreparedListenerWrapper(MediaPlayer.OnPreparedListener onPreparedListener, PreparedCallback preparedCallback) {
        super(onPreparedListener);
        callback = preparedCallback;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        int i = flowState + 23;
        flowSeed = i % 128;
        try {
            if (i % 2 == 0) {
                callback.notifyPrepared(this, mp);
                int length = ((Object[]) null).length;
            } else {
                callback.notifyPrepared(this, mp);
            }
        } catch (Throwable e) {
            // For empty text at offset 0, getOffsetAfter returns 0, so the tag length argument is
            // 27.
            String tag = decode(new int[0], 27 - TextUtils.getOffsetAfter("", 0)).intern();
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            // The thread CPU time is never below 0, so the sign term is 1 and the message length
            // argument is 31.
            ErrorReporter.report(tag, decode(new int[0], 32 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)).intern(), e, false);
        }
        // Forwarding happens only when a listener is held, and always after the callback.
        if (get() != null) {
            int i2 = flowSeed + 95;
            flowState = i2 % 128;
            if (!(i2 % 2 != 0)) {
                get().onPrepared(mp);
            } else {
                get().onPrepared(mp);
                int i3 = 66 / 0;
            }
        }
        // The shared counter advances again on every call, whether or not a listener was held.
        int i4 = flowSeed + 119;
        flowState = i4 % 128;
        int i5 = i4 % 2;
    }

    // Decodes an obfuscated string as a 16-round Feistel cipher over int pairs.
    private static String decode(int[] encoded, int length) {
        String str;
        // The IntMixer counters are static and shared, so the whole decode runs under
        // IntMixer.lock.
        synchronized (IntMixer.lock) {
            char[] cArr = new char[4];
            // Each input int yields two chars, so two ints make four output chars.
            char[] cArr2 = new char[(encoded.length << 1)];
            // The keys are cloned because they get reversed in place. The schedule needs at least
            // 18 entries, since indices 0 through 17 are read.
            int[] keys = keySchedule.clone();
            IntMixer.counterC = 0;
            // Each step consumes two ints, so the input length must be even. Splitting each int
            // into 16-bit halves and joining them again rebuilds the original int in counterB and
            // counterA.
            while (IntMixer.counterC < encoded.length) {
                cArr[0] = (char) (encoded[IntMixer.counterC] >> 16);
                cArr[1] = (char) encoded[IntMixer.counterC];
                cArr[2] = (char) (encoded[IntMixer.counterC + 1] >> 16);
                cArr[3] = (char) encoded[IntMixer.counterC + 1];
                IntMixer.counterB = (cArr[0] << 16) + cArr[1];
                IntMixer.counterA = (cArr[2] << 16) + cArr[3];
                // Reversing the keys here and again after the block runs the schedule backwards
                // for this block, then restores the original order for the next one.
                IntMixer.reverseArray(keys);
                for (int round = 0; round < 16; round++) {
                    // Each round XORs the left word with keys[round], feeds it through
                    // IntMixer.mix into the right word, and then swaps the two halves.
                    IntMixer.counterA = IntMixer.mix(IntMixer.counterB ^= keys[round]) ^ IntMixer.counterA;
                    int i = IntMixer.counterB;
                    IntMixer.counterB = IntMixer.counterA;
                    IntMixer.counterA = i;
                }
                // Undoes the last swap and then XORs in the two final keys, keys[16] and keys[17].
                int i3 = IntMixer.counterB;
                IntMixer.counterB = IntMixer.counterA;
                IntMixer.counterA = i3;
                IntMixer.counterA ^= keys[16];
                IntMixer.counterB ^= keys[17];
                int i4 = IntMixer.counterB;
                int i5 = IntMixer.counterA;
                cArr[0] = (char) (IntMixer.counterB >>> 16);
                cArr[1] = (char) IntMixer.counterB;
                cArr[2] = (char) (IntMixer.counterA >>> 16);
                cArr[3] = (char) IntMixer.counterA;
                IntMixer.reverseArray(keys);
                // The four chars go to twice the int index, so input ints 0 and 1 fill output
                // chars 0 through 3.
                cArr2[IntMixer.counterC << 1] = cArr[0];
                cArr2[(IntMixer.counterC << 1) + 1] = cArr[1];
                cArr2[(IntMixer.counterC << 1) + 2] = cArr[2];
                cArr2[(IntMixer.counterC << 1) + 3] = cArr[3];
                IntMixer.counterC += 2;
            }
            // Trims to length chars. length must not exceed twice the input length.
            str = new String(cArr2, 0, length);
        }
        return str;
    }
}
