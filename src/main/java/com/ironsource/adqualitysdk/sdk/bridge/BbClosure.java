package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

/**
 * Runs one connector-load step for an ad unit, using values captured at construction. execute
 * stops early when the ad unit handler is null or when the loader's listener set from access$2000
 * already holds this listener. Otherwise it posts a SessionMessageTask to the main thread. It then
 * either logs and starts the loaded connector or, when access$5300 reports false, posts a
 * BbClosure1x5 to the main thread. Static counters getset and firstversion are stepped modulo 128
 * on each call, and their parity picks between branches that make the same checks.
 */
final class BbClosure extends PostedRunnable {
    // Control-flow counters; the branches that dereference null are never reached.
    private static int getset = 1;
    private static int firstversion;
    /**
     * Source characters for decode, which copies a slice of this table starting at params[0].
     */
    private static char[] charTable = {};
    /**
     * Outer loader whose access$ helpers supply the listener set, the session object passed to
     * SessionMessageTask and the URL check.
     */
    final AdQualityLoader this$0;
    final AdUnitHandler val$adUnitHandler;
    private InfoProvider val$listener;
    private String val$url;
    private boolean val$isNetworkUrl;
    private String val$impressionId;
    private BaseAdapter val$adapter;
    private Context val$context;

    BbClosure(AdQualityLoader adQualityLoader, AdUnitHandler adUnitHandler, InfoProvider infoProvider, String str, boolean z, String str2, BaseAdapter baseAdapter, Context context) {
        super();
        this.this$0 = adQualityLoader;
        this.val$adUnitHandler = adUnitHandler;
        this.val$listener = infoProvider;
        this.val$url = str;
        this.val$isNetworkUrl = z;
        this.val$impressionId = str2;
        this.val$adapter = baseAdapter;
        this.val$context = context;
    }

    @Override
    public final void execute() {
        // Example: with getset at 1 the seed is 74, so firstversion becomes 74 and the even parity
        // takes the else branch; on either branch a null handler ends execute before anything is
        // posted.
        int seed = getset + 73;
        firstversion = seed % 128;
        if (seed % 2 != 0) {
            AdUnitHandler adUnitHandler = this.val$adUnitHandler;
            try {
                ((BbClosure) null).baseHashCode();
            } catch (Throwable th) {
                throw th;
            }
            if (adUnitHandler == null) {
                return;
            }
        } else if (this.val$adUnitHandler == null) {
            return;
        }
        // Continuing the example, 74 + 71 is 145, so getset becomes 17 and the odd parity yields
        // 25, taking the first branch; on both branches a listener already in the set makes
        // execute return with nothing posted.
        int mix = firstversion + 71;
        getset = mix % 128;
        if ((mix % 2 == 0 ? 10 : 25) != 10) {
            if (AdQualityLoader.access$2000(this.this$0).contains(this.val$listener)) {
                return;
            }
        } else {
            boolean contains = AdQualityLoader.access$2000(this.this$0).contains(this.val$listener);
            try {
                ((BbClosure) null).baseHashCode();
            } catch (Throwable th) {
                throw th;
            }
            if (contains) {
                return;
            }
        }
        // The session task is queued before the readiness check, so it is posted on both the
        // loaded and the not-loaded path.
        MainThreadHandler.runOnMainThread(new SessionMessageTask(AdQualityLoader.access$5500(this.this$0), this.val$url, this.val$adUnitHandler, this.val$isNetworkUrl));
        if (AdQualityLoader.access$5300(this.val$adUnitHandler)) {
            // The source label follows isNetworkUrl: true gives 0 != 1 and logs "server", while
            // false gives 1 != 1 and logs "cache".
            ErrorLogger.logError("AdQualityLoader",
                    new StringBuilder()
                    .append("connector ")
                    .append(this.val$impressionId)
                    .append(" loaded from ")
                    .append(((this.val$isNetworkUrl ? 0 : 1) != 1
                    ? "server"
                    : "cache").intern())
                    .toString());
            // The adapter is started only on the loaded path, after the log line.
            this.val$adapter.start();
            // In debug mode the listener is never added to the set, so a later run with the same
            // listener is not skipped by the contains check.
            if (!SdkController.getInstance().isDebugMode()) {
                AdQualityLoader.access$4600(this.this$0, this.val$adUnitHandler, this.val$impressionId);
                // The listener is recorded only when access$5200 returns false for the handler's
                // current URL; both parity branches add it.
                if (!AdQualityLoader.access$5200(this.this$0, this.val$adUnitHandler.getCurrentUrl())) {
                    int tick = getset + 35;
                    firstversion = tick % 128;
                    if ((tick % 2 != 0 ? 84 : 88) != 84) {
                        AdQualityLoader.access$2000(this.this$0).add(this.val$listener);
                        return;
                    }
                    AdQualityLoader.access$2000(this.this$0).add(this.val$listener);
                    try {
                        ((BbClosure) null).baseHashCode();
                        return;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
            }
        } else {
            // On the not-loaded path the follow-up task receives this closure, so it can read the
            // captured values.
            MainThreadHandler.runOnMainThread(new BbClosure1x5(this));
        }
    }

    // Rebuilds an obfuscated string from the shared character table.
    private static String decode(String bitMask, int[] params, boolean reverse) {
        // params holds start, length, shift and rotation in that order, and length chars are
        // copied from charTable beginning at start.
        try {
            byte[] bits = bitMask != null ? bitMask.getBytes("") : null;
            String result;
            // The lock is held for the whole decode because DecodeState.index is a shared static
            // loop counter.
            synchronized (DecodeState.lock) {
                int start = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = charTable;
                char[] chars = new char[length];
                System.arraycopy(table, start, chars, 0, length);
                // With a mask, each char becomes twice the table char plus the mask bit minus the
                // previously decoded char, so every output char depends on the one before it.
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
                // This is a left rotation: for length 5 and rotation 2, "abcde" becomes "cdeab".
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int tail = length - rotation;
                    System.arraycopy(copy, 0, chars, tail, rotation);
                    System.arraycopy(copy, rotation, chars, 0, tail);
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
                // Every char is lowered by shift, which is the same value as params[2].
                if (shift > 0) {
                    DecodeState.index = 0;
                    while (DecodeState.index < length) {
                        chars[DecodeState.index] = (char) (chars[DecodeState.index] - params[2]);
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

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Calls the inherited hashCode directly, bypassing any override in this class.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
