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

    private TouchCallback callback;

    public TouchListenerWrapper(View.OnTouchListener onTouchListener, TouchCallback touchCallback) {
        super(onTouchListener);
        callback = touchCallback;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        try {
            callback.notifyTouch(this, view, event);
        } catch (Throwable e) {
            ErrorReporter.report(decode(new int[0], 24 - View.combineMeasuredStates(0, 0)).intern(), decode(new int[0], KeyEvent.keyCodeFromString("") + 28).intern(), e, false);
        }
        if (!(get() == null)) {
            int i = flowState + 75;
            flowSeed = i % 128;
            int parity = i % 2;
            boolean onTouch = get().onTouch(view, event);
            int i2 = flowState + 91;
            flowSeed = i2 % 128;
            if (i2 % 2 != 0) {
                return onTouch;
            }
            int i3 = 12 / 0;
            return onTouch;
        }
        return false;
    }

    // Decodes an obfuscated string as a 16-round Feistel cipher over int pairs.
    private static String decode(int[] encoded, int length) {
        String str;
        synchronized (IntMixer.lock) {
            char[] cArr = new char[4];
            char[] cArr2 = new char[(encoded.length << 1)];
            int[] keys = keySchedule.clone();
            IntMixer.index = 0;
            while (IntMixer.index < encoded.length) {
                cArr[0] = (char) (encoded[IntMixer.index] >> 16);
                cArr[1] = (char) encoded[IntMixer.index];
                cArr[2] = (char) (encoded[IntMixer.index + 1] >> 16);
                cArr[3] = (char) encoded[IntMixer.index + 1];
                IntMixer.left = (cArr[0] << 16) + cArr[1];
                IntMixer.right = (cArr[2] << 16) + cArr[3];
                IntMixer.reverseArray(keys);
                for (int round = 0; round < 16; round++) {
                    IntMixer.right = IntMixer.roundFunction(IntMixer.left ^= keys[round]) ^ IntMixer.right;
                    int i = IntMixer.left;
                    IntMixer.left = IntMixer.right;
                    IntMixer.right = i;
                }
                int i3 = IntMixer.left;
                IntMixer.left = IntMixer.right;
                IntMixer.right = i3;
                IntMixer.right ^= keys[16];
                IntMixer.left ^= keys[17];
                int i4 = IntMixer.left;
                int i5 = IntMixer.right;
                cArr[0] = (char) (IntMixer.left >>> 16);
                cArr[1] = (char) IntMixer.left;
                cArr[2] = (char) (IntMixer.right >>> 16);
                cArr[3] = (char) IntMixer.right;
                IntMixer.reverseArray(keys);
                cArr2[IntMixer.index << 1] = cArr[0];
                cArr2[(IntMixer.index << 1) + 1] = cArr[1];
                cArr2[(IntMixer.index << 1) + 2] = cArr[2];
                cArr2[(IntMixer.index << 1) + 3] = cArr[3];
                IntMixer.index += 2;
            }
            str = new String(cArr2, 0, length);
        }
        return str;
    }
}
