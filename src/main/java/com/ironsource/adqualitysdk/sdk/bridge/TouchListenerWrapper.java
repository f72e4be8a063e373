/*
 * Wraps a view touch listener so that each touch event is reported to a callback first and then
 * passed on to the listener held by ValueHolder. The callback's answer is ignored; whether the
 * event is consumed depends on the wrapped listener, or is false when none is held. Callback
 * errors go to ErrorReporter as non-fatal, using strings from decode, a Feistel-style cipher over
 * pairs of ints.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

public final class TouchListenerWrapper extends ValueHolder<View.OnTouchListener> implements View.OnTouchListener {

    private static int flowSeed = 1;
    private static int flowState;
    private static int[] keySchedule = {};

    public interface TouchCallback {
        boolean notifyTouch(TouchListenerWrapper wrapper, View view, MotionEvent motionEvent);
    }

    /**
     * Not null-checked. A null callback throws inside the try block and is reported rather than
     * propagated.
     */
    private TouchCallback callback;

    public TouchListenerWrapper(View.OnTouchListener onTouchListener, TouchCallback touchCallback) {
        super(onTouchListener);
        callback = touchCallback;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        try {
            // The boolean this returns is discarded, so the callback cannot consume the event.
            callback.notifyTouch(this, view, event);
        } catch (Throwable e) {
            // combineMeasuredStates(0, 0) is 0, so the tag length argument is 24.
            ErrorReporter.report(decode(new int[0], 24 - View.combineMeasuredStates(0, 0)).intern(), decode(new int[0], KeyEvent.keyCodeFromString("") + 28).intern(), e, false);
        }
        if (!(get() == null)) {
            int i = flowState + 75;
            flowSeed = i % 128;
            int parity = i % 2;
            // This result becomes the return value of onTouch.
            boolean onTouch = get().onTouch(view, event);
            int i2 = flowState + 91;
            flowSeed = i2 % 128;
            if (i2 % 2 != 0) {
                return onTouch;
            }
            int i3 = 12 / 0;
            return onTouch;
        }
        // With no wrapped listener the event is reported as not consumed, so the view goes on with
        // its own handling.
        return false;
    }

    // Decodes an obfuscated string as a 16-round Feistel cipher over int pairs.
    private static String decode(int[] encoded, int length) {
        String str;
        // The IntMixer counters are static and shared, so the decode holds IntMixer.lock for its
        // whole run.
        synchronized (IntMixer.lock) {
            char[] cArr = new char[4];
            char[] cArr2 = new char[(encoded.length << 1)];
            // The keys are cloned because they are reversed in place. At least 18 entries are
            // needed, since keys[16] and keys[17] are read.
            int[] keys = keySchedule.clone();
            IntMixer.counterC = 0;
            // Two ints are consumed per step, so an odd-length input would read past its end.
            while (IntMixer.counterC < encoded.length) {
                cArr[0] = (char) (encoded[IntMixer.counterC] >> 16);
                cArr[1] = (char) encoded[IntMixer.counterC];
                cArr[2] = (char) (encoded[IntMixer.counterC + 1] >> 16);
                cArr[3] = (char) encoded[IntMixer.counterC + 1];
                IntMixer.counterB = (cArr[0] << 16) + cArr[1];
                IntMixer.counterA = (cArr[2] << 16) + cArr[3];
                // The keys are reversed before the rounds and reversed back after them, so each
                // block uses the schedule backwards while the next block starts from the original
                // order.
                IntMixer.reverseArray(keys);
                for (int round = 0; round < 16; round++) {
                    // Each round XORs the left word with keys[round], mixes it into the right word
                    // through IntMixer.mix, and then swaps the halves.
                    IntMixer.counterA = IntMixer.mix(IntMixer.counterB ^= keys[round]) ^ IntMixer.counterA;
                    int i = IntMixer.counterB;
                    IntMixer.counterB = IntMixer.counterA;
                    IntMixer.counterA = i;
                }
                // Undoes the last swap, then XORs in keys[16] and keys[17].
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
                // Output chars are placed at twice the int index. For example, input ints 2 and 3
                // fill chars 4 through 7.
                cArr2[IntMixer.counterC << 1] = cArr[0];
                cArr2[(IntMixer.counterC << 1) + 1] = cArr[1];
                cArr2[(IntMixer.counterC << 1) + 2] = cArr[2];
                cArr2[(IntMixer.counterC << 1) + 3] = cArr[3];
                IntMixer.counterC += 2;
            }
            // Only the first length chars are kept. length must not exceed twice the input length.
            str = new String(cArr2, 0, length);
        }
        return str;
    }
}
