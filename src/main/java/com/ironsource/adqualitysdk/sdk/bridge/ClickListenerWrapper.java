/*
 * Wraps an Android click listener so that each click is reported to a callback first and then
 * passed on to the listener held by ValueHolder. If the callback throws, the error is caught and
 * sent to ErrorReporter with a non-fatal flag, so the wrapped listener still gets the click. The
 * static counters are shared by every instance and are updated on each click without locking.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

public final class ClickListenerWrapper extends ValueHolder<View.OnClickListener> implements View.OnClickListener {

    private static int flowState;
    private static int flowSeed = 1;
    private static char key3 = '\uac0d';
    private static char key1 = '\uf35b';
    private static char key0 = '\u860f';
    private static char key2 = '\u0137';

    public interface ClickCallback {
        void notifyClick(ClickListenerWrapper wrapper, View view);
    }

    /**
     * Gets every click before the wrapped listener does. It is not null-checked, so a null
     * callback throws inside the try block and is reported rather than propagated.
     */
    private ClickCallback callback;

    /**
     * The wrapped listener may be null, in which case onClick only notifies the callback.
     */
    public ClickListenerWrapper(View.OnClickListener onClickListener, ClickCallback clickCallback) {
        super(onClickListener);
        callback = clickCallback;
    }

    @Override
    public final void onClick(View view) {
        int i = flowSeed + 53;
        flowState = i % 128;
        int parity = i % 2;
        try {
            // Runs before the wrapped listener, so the callback sees the click even if the wrapped
            // listener throws later.
            callback.notifyClick(this, view);
            int i2 = flowSeed + 115;
            flowState = i2 % 128;
            int i3 = i2 % 2;
        } catch (Throwable e) {
            // For empty text at offset 0, getOffsetBefore returns 0, so the tag length argument is
            // 24.
            String tag = decode("", 24 - TextUtils.getOffsetBefore("", 0)).intern();
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            // The sign term is 1 for a positive zoom controls timeout, which makes the message
            // length argument 28.
            ErrorReporter.report(tag, decode("", (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 27).intern(), e, false);
        }
        // The click is forwarded only when a listener is held; otherwise it ends after the
        // callback.
        if (get() == null ? false : true) {
            int i4 = flowState + 7;
            flowSeed = i4 % 128;
            if (!(i4 % 2 != 0)) {
                get().onClick(view);
                Object obj2 = null;
                obj2.hashCode();
                return;
            }
            get().onClick(view);
        }
    }

    // Decodes an obfuscated string in 16-round two-char blocks while holding the shared decoder lock.
    private static String decode(String encoded, int length) {
        // The input is used as a char array, and its length sets the size of the output buffer.
        char[] charArray = encoded != null ? encoded.toCharArray() : null;
        String str;
        // CounterLock.count serves as the loop index, so the lock keeps other decoders that share
        // it from moving it mid-loop.
        synchronized (CounterLock.lock) {
            char[] cArr = new char[charArray.length];
            CounterLock.count = 0;
            char[] cArr2 = new char[2];
            // Input is read two chars at a time, so its length must be even. Each pair goes
            // through 16 rounds in which each half is reduced by a mix of the other half, the
            // running sum and two of the four key chars.
            while (CounterLock.count < charArray.length) {
                cArr2[0] = charArray[CounterLock.count];
                cArr2[1] = charArray[CounterLock.count + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    cArr2[1] = (char) (cArr2[1] - (((cArr2[0] + sum) ^ ((cArr2[0] << 4) + key0)) ^ ((cArr2[0] >>> 5) + key1)));
                    cArr2[0] = (char) (cArr2[0] - (((cArr2[1] + sum) ^ ((cArr2[1] << 4) + key2)) ^ ((cArr2[1] >>> 5) + key3)));
                    // The sum starts at 58224 and drops by 40503 each round. Each half is cast
                    // back to char, so only its low 16 bits are kept.
                    sum -= 40503;
                }
                cArr[CounterLock.count] = cArr2[0];
                cArr[CounterLock.count + 1] = cArr2[1];
                CounterLock.count += 2;
            }
            // Only the first length chars are returned, so length must not exceed the input
            // length.
            str = new String(cArr, 0, length);
        }
        return str;
    }
}
