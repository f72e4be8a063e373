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
            String tag = decode(new int[0], 27 - TextUtils.getOffsetAfter("", 0)).intern();
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            ErrorReporter.report(tag, decode(new int[0], 32 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)).intern(), e, false);
        }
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
        int i4 = flowSeed + 119;
        flowState = i4 % 128;
        int i5 = i4 % 2;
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
