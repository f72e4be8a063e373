package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.view.ViewConfiguration;

public final class BreakStatement extends Statement {

    // Decodes an obfuscated string literal.
    private static String decryptString(short initChar, byte initInt, int firstChar, int i, int value) {
        synchronized (DecodeBuffer.lock) {
            StringBuilder append = new StringBuilder();
            int i2 = value + BreakStatement.seed;
            boolean z = i2 == -1;
            if (z) {
                if (byteKeys != null) {
                    i2 = (byte) (byteKeys[i + BreakStatement.offset] + BreakStatement.seed);
                } else {
                    i2 = (short) (shortKeys[i + BreakStatement.offset] + BreakStatement.seed);
                }
            }
            if (i2 > 0) {
                DecodeBuffer.index = (i + i2) - 2;
                DecodeBuffer.index += BreakStatement.offset + (z ? '\u0001' : '\u0000');
                DecodeBuffer.key = initInt;
                DecodeBuffer.current = (char) (firstChar + BreakStatement.mask);
                append.append(DecodeBuffer.current);
                DecodeBuffer.previous = DecodeBuffer.current;
                for (DecodeBuffer.count = 1; DecodeBuffer.count < i2; DecodeBuffer.count++) {
                    if (byteKeys != null) {
                        byte[] bArr = byteKeys;
                        int i4 = DecodeBuffer.index;
                        DecodeBuffer.index = i4 - 1;
                        DecodeBuffer.current = (char) (DecodeBuffer.previous + (((byte) (bArr[i4] + initChar) ^ DecodeBuffer.key)));
                    } else {
                        short[] sArr = shortKeys;
                        int i5 = DecodeBuffer.index;
                        DecodeBuffer.index = i5 - 1;
                        DecodeBuffer.current = (char) (DecodeBuffer.previous + (((short) (sArr[i5] + initChar) ^ DecodeBuffer.key)));
                    }
                    append.append(DecodeBuffer.current);
                    DecodeBuffer.previous = DecodeBuffer.current;
                }
            }
            return append.toString();
        }
    }

    @Override
    public final EvalResult handle(Scope scope, ScriptContext ctx) {
        EvalResult result = new EvalResult(null);
        result.markDone();
        int i = callCounter + 101;
        savedCounter = i % 128;
        if (!(i % 2 != 0)) {
            return result;
        }
        try {
            int i2 = 89 / 0;
            return result;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final String toString() {
        int i = savedCounter + 23;
        callCounter = i % 128;
        int i1 = i % 2;
        short s = (short) (118 - (ViewConfiguration.getEdgeSlop() >> 16));
        long elapsedRealtime = SystemClock.elapsedRealtime();
        float maxVolume = AudioTrack.getMaxVolume();
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int firstChar = 1187300855 - (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1));
        int start = -190132674 - (zoomControlsTimeout < 0 ? -1 : (zoomControlsTimeout == 0 ? 0 : 1));
        String intern = decryptString(s, (byte) ((elapsedRealtime < 0 ? -1 : (elapsedRealtime == 0 ? 0 : 1)) - 16), firstChar, start, (ViewConfiguration.getKeyRepeatDelay() >> 16) - 25).intern();
        int i3 = savedCounter + 27;
        callCounter = i3 % 128;
        int i4 = i3 % 2;
        return intern;
    }

    private static byte[] byteKeys = {-85, -123, -105, -116, 107, 0};

    private static int callCounter = 1;
    private static short[] shortKeys;
    private static int savedCounter;
    private static int seed = 31;
    private static int offset = 190132675;
    private static int mask = -1187300756;

}
