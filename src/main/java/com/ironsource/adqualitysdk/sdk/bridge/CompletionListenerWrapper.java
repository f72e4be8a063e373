/*
 * Wraps a MediaPlayer completion listener so that each completion is reported to a callback first
 * and then passed on to the listener held by ValueHolder. If the callback throws, the error is
 * caught and reported as non-fatal, so the wrapped listener still runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;
import android.view.ViewConfiguration;

public final class CompletionListenerWrapper extends ValueHolder<MediaPlayer.OnCompletionListener> implements MediaPlayer.OnCompletionListener {

    private static int flowSeed = 1;
    private static long decodeKey = -6915787501607808600L;
    private static int flowState;

    public interface CompletionCallback {
        void notifyCompletion(CompletionListenerWrapper wrapper, MediaPlayer mediaPlayer);
    }

    /**
     * Not null-checked. A null callback throws inside the try block and ends up at ErrorReporter.
     */
    private CompletionCallback callback;

    public CompletionListenerWrapper(MediaPlayer.OnCompletionListener listener, CompletionCallback callback) {
        super(listener);
        this.callback = callback;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        try {
            callback.notifyCompletion(this, mp);
            int i = flowSeed + 105;
            flowState = i % 128;
            int parity = i % 2;
        } catch (Throwable t) {
            // Shifting right by 16 gives 0 for any jump-tap timeout below 65536 ms, so the count
            // is normally 0.
            String tag = decode("", ViewConfiguration.getJumpTapTimeout() >> 16).intern();
            float scrollFriction = ViewConfiguration.getScrollFriction();
            // A positive scroll friction makes the sign term 1, so this count is also 0.
            ErrorReporter.report(tag, decode("", (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1).intern(), t, false);
        }
        // Forwarding happens only after the callback, and only when a listener is held.
        if (get() != null) {
            int i2 = flowState + 67;
            flowSeed = i2 % 128;
            if (i2 % 2 == 0) {
                get().onCompletion(mp);
                int length = ((Object[]) null).length;
            } else {
                get().onCompletion(mp);
            }
        }
    }

    // Decodes an obfuscated string while holding the shared decoder lock.
    private static String decode(String encoded, int count) {
        char[] charArray = encoded != null ? encoded.toCharArray() : null;
        String result;
        // The CharShuffler fields are shared scratch state, so the whole decode runs under its
        // lock.
        synchronized (CharShuffler.lock) {
            // The first four chars of the shuffled result serve as a repeating key for the chars
            // after them.
            char[] c = CharShuffler.shuffleChars(CompletionListenerWrapper.decodeKey, charArray, count);
            CharShuffler.scratchIndex = 4;
            // From index 4 onward, each char is XORed with c[index % 4] and with decodeKey times
            // (index - 4), keeping the low 16 bits. For example, index 6 uses c[2] and 2 ×
            // decodeKey.
            while (CharShuffler.scratchIndex < c.length) {
                CharShuffler.shuffleCounter = CharShuffler.scratchIndex - 4;
                c[CharShuffler.scratchIndex] = (char) (int) (c[CharShuffler.scratchIndex] ^ c[CharShuffler.scratchIndex % 4] ^ (((long) CharShuffler.shuffleCounter) * CompletionListenerWrapper.decodeKey));
                CharShuffler.scratchIndex++;
            }
            // The four key chars are left out of the returned string.
            result = new String(c, 4, c.length - 4);
        }
        return result;
    }
}
