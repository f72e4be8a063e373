/*
 * Stores JSON report entries in a KeyValueStore, each under a key made of a fixed prefix and the
 * entry's UUID, and fetches them back as a batch or as a count. Every public operation posts its
 * store work to the handler from KeyValueStore.getHandler() and returns at once. Results reach
 * callbacks, and send's completion Runnable runs on the main thread. send skips the write once the
 * store's count for the prefix followed by "%" exceeds maxEntries. remove deletes by the same key,
 * so both must build keys through keyOf. The static access methods let separate task classes reach
 * the private state.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReportSender {
    private static char[] charTable = {};
    /**
     * Package-private so the anonymous tasks below can reach the store; other classes get it
     * through access$3900.
     */
    KeyValueStore storage;
    private String name;
    private String prefix;
    /**
     * Upper bound compared with the stored count in send; the constructor always sets it to 10000,
     * whatever the arguments.
     */
    private int maxEntries;

    /**
     * Plain forwarders that let other classes in the package read private fields and call private
     * helpers; none of them does any work of its own.
     */
    static int access$2000(ReportSender sender) {
        return sender.maxEntries;
    }

    static String access$2600(ReportSender sender, ReportEntry entry) {
        return sender.keyOf(entry);
    }

    static String access$3300(ReportSender sender, String key) {
        return sender.withPrefix(key);
    }

    static String access$3800(ReportSender sender) {
        return sender.getTag();
    }

    static KeyValueStore access$3900(ReportSender sender) {
        return sender.storage;
    }

    /**
     * The defaults assigned first are overwritten at once; only name, prefix and the store come
     * from the caller.
     */
    public ReportSender(String name, String prefix, KeyValueStore registry) {
        this.name = "";
        this.prefix = "";
        this.maxEntries = 0;
        this.prefix = prefix;
        this.maxEntries = 10000;
        this.name = name;
        this.storage = registry;
    }

    /**
     * Each call draws a fresh random UUID as the id, so two entries made from the same JSON still
     * get distinct storage keys.
     */
    public static ReportEntry createEntry(JSONObject json) {
        return new ReportEntry(json);
    }

    /**
     * Posts an IrClosure built from this sender, the count and the callback to the store's
     * handler; nothing is read on the calling thread, and the entries arrive later through the
     * callback.
     */
    public final void fetchReports(int count, ListCallback callback) {
        KeyValueStore.getHandler().post(new IrClosure(this, count, callback));
    }

    /**
     * Same pattern as fetchReports: the work is posted to the store handler, and the number
     * arrives later through the callback.
     */
    public final void fetchCount(CountCallback callback) {
        KeyValueStore.getHandler().post(new IrClosure5(this, callback));
    }

    /**
     * All store access happens on the store handler, so several send calls made from one thread
     * are applied in the order they were posted.
     */
    public final void send(final ReportEntry entry, final Runnable runnable) {
        KeyValueStore.getHandler().post(new PostedRunnable() {
            // Fixed flags that choose which input decode reads; with useBytes set, the byte path
            // is taken and the other two branches are never reached.
            private static boolean useBytes = true;
            private static boolean useChars = true;
            private static int charOffset = 259;
            private static char[] charTable = {};

            @Override
            public final void execute() throws UnsupportedEncodingException {
                // Capacity check: the write happens while the count is at most maxEntries. For
                // example, a count of 10000 still passes and the entry is stored, while 10001
                // skips straight to the runnable.
                if (ReportSender.this.storage.count(ReportSender.this.withPrefix(
                        "%"))
                        <= ReportSender.this.maxEntries) {
                    String key = ReportSender.this.keyOf(entry);
                    // The key is the prefix joined with the entry id, so it is empty only when
                    // both are empty. In that case a message is logged and the task returns
                    // without writing or running the runnable.
                    if (TextUtils.isEmpty(key)) {
                        String sender = ReportSender.this.getTag();
                        // Color.alpha(0) is 0, so this offset is 127. The next offset is 128 minus
                        // 1 for any thread-clock reading of zero or more, giving 127; only -1
                        // gives 128, and lower values give 129.
                        String message = decode(null, Color.alpha(0) + 127, null, "").intern();
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        Logger.logTagged(sender, message,
                                decode(null,
                                        128 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                                        null, "").intern(), true);
                        return;
                    }
                    String json;
                    // A serialisation failure is printed and the task ends, so neither the write
                    // nor the runnable happens.
                    try {
                        json = entry.toJson().toString();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return;
                    }
                    // Logged before the write, so the stored JSON appears in the log whatever the
                    // store does next.
                    Logger.debugInternal(ReportSender.this.getTag(), "ReportSender", "stored",
                            json, true);
                    // Stored under the same key that keyOf gives remove, as a JSON object holding
                    // the payload under jsonData and the id under uuid.
                    ReportSender.this.storage.write(key, json);
                }
                // Reached both after a write and when the cap check fails, so running the runnable
                // alone does not show whether the entry was stored; a null runnable is allowed.
                if (runnable != null) {
                    MainThreadHandler.runOnMainThread(runnable);
                }
            }

            // Decodes an obfuscated string by reading the codes back to front through the char table.
            private static String decode(String chars, int offset, int[] codes, String bytes) throws UnsupportedEncodingException {
                byte[] byteCodes = bytes != null ? bytes.getBytes("") : null;
                char[] charCodes = chars != null ? chars.toCharArray() : null;
                String result;
                // PairLock.first and PairLock.second are shared static counters, so the whole loop
                // holds PairLock.lock; the returns inside the block release it normally.
                synchronized (PairLock.lock) {
                    char[] table = charTable;
                    int base = charOffset;
                    // The byte path adds offset to the index, while the char and int paths
                    // subtract it, so the same offset selects different table slots depending on
                    // the input kind.
                    if (useBytes) {
                        char[] decoded = new char[PairLock.first = byteCodes.length];
                        PairLock.second = 0;
                        while (PairLock.second < PairLock.first) {
                            decoded[PairLock.second] = (char) (table[byteCodes[PairLock.first - 1 - PairLock.second] + offset] - base);
                            PairLock.second++;
                        }
                        return new String(decoded);
                    }
                    if (useChars) {
                        char[] decoded = new char[PairLock.first = charCodes.length];
                        PairLock.second = 0;
                        while (PairLock.second < PairLock.first) {
                            decoded[PairLock.second] = (char) (table[charCodes[PairLock.first - 1 - PairLock.second] - offset] - base);
                            PairLock.second++;
                        }
                        return new String(decoded);
                    }
                    char[] decoded = new char[PairLock.first = codes.length];
                    PairLock.second = 0;
                    while (PairLock.second < PairLock.first) {
                        decoded[PairLock.second] = (char) (table[codes[PairLock.first - 1 - PairLock.second] - offset] - base);
                        PairLock.second++;
                    }
                    result = new String(decoded);
                }
                return result;
            }
        });
    }

    /**
     * Deletion is posted to the store handler like writes, so a remove posted after send for the
     * same entry runs after that write; no completion is reported.
     */
    public final void remove(final ReportEntry entry) {
        KeyValueStore.getHandler().post(new PostedRunnable() {
            @Override
            public final void execute() {
                ReportSender.this.storage.delete(ReportSender.this.keyOf(entry));
            }
        });
    }

    /**
     * Both send and remove build keys here, so changing the format would leave entries already
     * stored under the old keys unreachable by remove.
     */
    private String keyOf(ReportEntry entry) {
        return withPrefix(entry.getId());
    }

    private String withPrefix(String key) {
        return this.prefix + key;
    }

    /**
     * Log tag used by send; for example, the name events gives ReportSender(events).
     */
    final String getTag() {
        return "ReportSender(" + this.name + ")";
    }

    // Decodes an obfuscated string from a slice of the char table, then rotates, reverses and shifts it as the layout says.
    private static String decode(String bitSource, int[] layout, boolean reverse) {
        try {
            byte[] bits = bitSource != null ? bitSource.getBytes("") : null;
            String result;
            synchronized (DecodeState.lock) {
                int start = layout[0];
                int length = layout[1];
                int shift = layout[2];
                int rotation = layout[3];
                char[] table = charTable;
                char[] chars = new char[length];
                System.arraycopy(table, start, chars, 0, length);
                if (bits != null) {
                    char[] decoded = new char[length];
                    DecodeState.index = 0;
                    char previous = '\0';
                    while (DecodeState.index < length) {
                        if (bits[DecodeState.index] == 1) {
                            decoded[DecodeState.index] = (char) ((chars[DecodeState.index] << 1) + 1 - previous);
                        } else {
                            decoded[DecodeState.index] = (char) ((chars[DecodeState.index] << 1) - previous);
                        }
                        previous = decoded[DecodeState.index];
                        DecodeState.index++;
                    }
                    chars = decoded;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int rest = length - rotation;
                    System.arraycopy(copy, 0, chars, rest, rotation);
                    System.arraycopy(copy, rotation, chars, 0, rest);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    DecodeState.index = 0;
                    while (DecodeState.index < length) {
                        reversed[DecodeState.index] = chars[length - DecodeState.index - 1];
                        DecodeState.index++;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    DecodeState.index = 0;
                    while (DecodeState.index < length) {
                        chars[DecodeState.index] = (char) (chars[DecodeState.index] - layout[2]);
                        DecodeState.index++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Receives the number reported for a fetchCount call.
     */
    public interface CountCallback {
        void onCount(int count);
    }

    /**
     * Receives the entries from fetchReports; an empty list is one possible result.
     */
    public interface ListCallback {
        void onEntries(List<ReportEntry> entries);
    }
}
