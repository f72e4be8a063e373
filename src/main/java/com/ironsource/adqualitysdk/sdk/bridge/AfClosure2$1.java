/*
 * Interprets the result of sending a batch of events and fans the outcome out to the main thread.
 * onRecordStored reads the HTTP status from the stored record. A 2xx status logs success, removes
 * each sent target from the owner's collection and posts a stored notification. A 403 posts
 * onForbidden to each registered forbidden callback, and any other status is logged. Every non-2xx
 * status, 403 included, also posts an error built from the code and message. onRecordError
 * forwards transport failures as they arrive.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.Iterator;

final class AfClosure2$1 implements RecordListener
{
    /**
     * The enclosing closure. Its events, targets and callback fields are read here and by the
     * runnables posted from here.
     */
    final AfClosure2 parent;

    AfClosure2$1(final AfClosure2 parent) {
        this.parent = parent;
    }

    @Override
    public final void onRecordStored(final StoredRecord recordToSend) {
        final int c = recordToSend.getStatus().getCode();
        final String message = recordToSend.getStatus().getMessage();
        int n = 0;
        // The range is inclusive: 200 and 299 count as sent, 300 does not. n records success for
        // the branch below.
        if (c >= 200 && c <= 299) {
            n = 1;
            Logger.debug("EventController", "events sent", parent.events);
        }
        else if (c == 403) {
            // Holds the owner's monitor so the callback collection from access$3800 is iterated
            // under that lock. Each callback gets its own posted runnable.
            synchronized (this.parent.owner) {
                final Iterator<KeyValueStore.ForbiddenCallback> iterator = EventController.access$3800(this.parent.owner).iterator();
                while (iterator.hasNext()) {
                    MainThreadHandler.runOnMainThread(new AfClosure2$1$1(iterator.next()));
                }
            }
        }
        else {
            Logger.verbose("EventController", new StringBuilder().append("events not sent, HTTP ").append(c).append(" ").append(message).toString());
        }
        if (n != 0) {
            // Targets are removed from the owner's access$3900 collection only on success, so a
            // failed send leaves them there.
            final Iterator<ReportEntry> iterator2 = parent.targets.iterator();
            while (iterator2.hasNext()) {
                EventController.access$3900(this.parent.owner).remove(iterator2.next());
            }
            MainThreadHandler.runOnMainThread(new AfClosure2$1$4(this, recordToSend));
        }
        else {
            // This branch is reached for 403 as well, so in that case both the forbidden callbacks
            // and the error listener fire.
            MainThreadHandler.runOnMainThread(new AfClosure2$1$5(this, recordToSend, c, message));
        }
    }

    @Override
    public final void onRecordError(final StoredRecord storedRecord, final String s) {
        // Transport errors skip the status checks and go straight to the listener on the main
        // thread.
        MainThreadHandler.runOnMainThread(new AfClosure2$1$2(this, storedRecord, s));
        final int next = counter + 9;
        lastCounter = next % 128;
        final int parity = next % 2;
    }

    // Decodes an obfuscated string constant: shift, optional rotation, optional reversal.
    private static String decodeString(final int n, final int n2, final boolean b, final String s, final int n3) {
        // The first n chars are each shifted by n3 minus offset. If n2 > 0, the array is then
        // rotated left by n2, and it is reversed when b is true.
        final char[] value = s != null ? s.toCharArray() : null;
        synchronized (SharedState.lock) {
            final char[] countA = new char[n];
            SharedState.countB = 0;
            while (SharedState.countB < n) {
                SharedState.countC = value[SharedState.countB];
                countA[SharedState.countB] = (char)(SharedState.countC + n3);
                countA[SharedState.countB] -= offset;
                ++SharedState.countB;
            }
            if (n2 > 0) {
                SharedState.countA = n2;
                final char[] array = new char[n];
                System.arraycopy(countA, 0, array, 0, n);
                // With n=3 and n2=1, this step and the next turn abc into bca: the first n2 chars
                // move to the end.
                System.arraycopy(array, 0, countA, n - SharedState.countA, SharedState.countA);
                System.arraycopy(array, SharedState.countA, countA, 0, n - SharedState.countA);
            }
            char[] countA2 = countA;
            if (b) {
                countA2 = new char[n];
                for (SharedState.countB = 0; SharedState.countB < n; ++SharedState.countB) {
                    countA2[SharedState.countB] = countA[n - SharedState.countB - 1];
                }
            }
            return new String(countA2);
        }
    }

    private static int offset = 39;
    private static int counter = 1;
    private static int lastCounter;
}
