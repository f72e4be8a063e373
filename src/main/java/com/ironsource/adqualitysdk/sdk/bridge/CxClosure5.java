/*
 * Layout change listener that packs the view and its new and old bounds together with the bound
 * args, then runs the action either directly or posted through the ScriptContext. Any throwable
 * from building the list or running the action is caught and logged with the context's tag, a
 * message from decodeString and the action's name, so the layout pass never sees the error.
 * decodeString maps its input through a shared table while holding a lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.view.ViewConfiguration;

import java.util.List;

/**
 * Layout change listener that forwards layout changes to the bound action.
 */
final class CxClosure5 implements View.OnLayoutChangeListener {

    private static boolean useChars = true;
    private static boolean useBytes = true;
    private static int charOffset = 105;
    private static char[] alphabet = {};

    private EventBinder binder;
    private List args;
    private boolean direct;
    final Action action;
    final Scope event;
    final ScriptContext touch;

    CxClosure5(EventBinder binder, List args, boolean direct,
               Action action, Scope event, ScriptContext touch) {
        this.binder = binder;
        this.args = args;
        this.direct = direct;
        this.action = action;
        this.event = event;
        this.touch = touch;
    }

    @java.lang.Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom,
                                     int oldLeft, int oldTop, int oldRight, int oldBottom) {
        try {
            // The list holds this listener, the view, then left, top, right and bottom, then the
            // four old values, joined with args.
            List list = EventBinder.access$2000(args, new Object[] {
                    this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom
            });

            if (direct) {
                action.run(event, touch, list);
            } else {
                touch.post(new PostedRunnable() {
                    @java.lang.Override
                    public final void execute() {
                        action.run(event, touch, list);
                    }
                });
            }
        } catch (Throwable e) {
            // The logged message is decodeString's interned output followed by the action's name.
            ErrorLogger.logException(touch.getTag(),
                    new StringBuilder()
                            .append(decodeString(null, 127 - (ViewConfiguration.getKeyRepeatDelay() >> 16), null,
                                    "")
                                    .intern()).append(action.getName()).toString(), e);
        }
    }

    // Decodes an obfuscated string from bytes, chars or codes, read back to front.
    private static String decodeString(String chars, int shift, int[] codes, String bytes) {
        // The input used is chosen in this order: bytes (read as ISO-8859-1) when useBytes is set,
        // then chars when useChars is set, otherwise the int codes. Each element is shifted and
        // used as an index into the table, and the table entry minus charOffset becomes the output
        // char.
        try {
            byte[] byteData = bytes != null ? bytes.getBytes("ISO-8859-1") : null;
            char[] charData = chars != null ? chars.toCharArray() : null;
            String result;
            // PairLock's shared first and second fields serve as the length and the loop index.
            // The whole decode holds PairLock.lock so that two callers cannot overwrite each
            // other's values.
            synchronized (PairLock.lock) {
                char[] table = alphabet;
                int base = charOffset;
                if (useBytes) {
                    char[] decoded = new char[PairLock.first = byteData.length];
                    PairLock.second = 0;
                    while (PairLock.second < PairLock.first) {
                        // Bytes add the shift to the index, while chars and codes subtract it.
                        decoded[PairLock.second] = (char) (table[byteData[PairLock.first - 1 - PairLock.second] + shift] - base);
                        PairLock.second++;
                    }
                    return new String(decoded);
                }
                if (useChars) {
                    char[] decoded = new char[PairLock.first = charData.length];
                    PairLock.second = 0;
                    while (PairLock.second < PairLock.first) {
                        decoded[PairLock.second] = (char) (table[charData[PairLock.first - 1 - PairLock.second] - shift] - base);
                        PairLock.second++;
                    }
                    return new String(decoded);
                }
                char[] decoded = new char[PairLock.first = codes.length];
                PairLock.second = 0;
                while (PairLock.second < PairLock.first) {
                    decoded[PairLock.second] = (char) (table[codes[PairLock.first - 1 - PairLock.second] - shift] - base);
                    PairLock.second++;
                }
                result = new String(decoded);
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
