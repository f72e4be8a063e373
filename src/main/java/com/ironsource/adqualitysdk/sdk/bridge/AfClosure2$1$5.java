/*
 * Reports a non-2xx HTTP outcome for a stored record as one error string on the enclosing
 * closure's listener. AfClosure2$1 creates it for every status outside 200 to 299, 403 included,
 * and posts it to the main thread. execute formats the status code and message into a single line.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.view.ViewConfiguration;

final class AfClosure2$1$5 extends PostedRunnable
{
    private StoredRecord record;
    private AfClosure2$1 outer;
    private String message;
    private int code;

    AfClosure2$1$5(final AfClosure2$1 outer, final StoredRecord record, final int code, final String message) {
        this.outer = outer;
        this.record = record;
        this.code = code;
        this.message = message;
    }

    @Override
    public final void execute() {
        // Example: code 500 with message "Server Error" becomes "HTTP 500 Server Error". A null
        // message is appended by StringBuilder as the text null.
        this.outer.parent.callback.onRecordError(this.record, new StringBuilder().append("HTTP ").append(this.code).append(" ").append(this.message).toString());
        final int next = counter + 83;
        lastCounter = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 1) {
            return;
        }
        ((AfClosure2$1$5) null).superHashCode();
    }

    // Decodes an obfuscated string constant.
    private static String decodeString(final String s, final int n) {
        // Each output char is the input char XORed with its index times n and with the low bits of
        // seed.
        final char[] value = s != null ? s.toCharArray() : null;
        // The loop index and sequence are static fields of SharedState2, so the lock must be held
        // for the whole loop.
        synchronized (SharedState2.lock) {
            SharedState2.sequence = n;
            final char[] array = new char[value.length];
            for (SharedState2.activeCount = 0; SharedState2.activeCount < value.length; ++SharedState2.activeCount) {
                array[SharedState2.activeCount] = (char) (value[SharedState2.activeCount] ^ SharedState2.activeCount * SharedState2.sequence ^ seed);
            }
            return new String(array);
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }

    private static int counter = 1;
    private static int lastCounter;
    private static long seed = -2939432315570696974L;
}
