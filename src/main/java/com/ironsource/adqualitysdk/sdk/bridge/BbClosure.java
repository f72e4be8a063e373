package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

final class BbClosure extends Task {
    // Control-flow counters; the branches that dereference null are never reached.
    private static int getset = 1;
    private static int firstversion;
    private static char[] charTable = {};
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
    public final void run() {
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
        MainThreadHandler.runOnMainThread(new SessionMessageTask(AdQualityLoader.access$5500(this.this$0), this.val$url, this.val$adUnitHandler, this.val$isNetworkUrl));
        if (AdQualityLoader.access$5300(this.val$adUnitHandler)) {
            ErrorLogger.logError(decode("", new int[]{}, false).intern(),
                    new StringBuilder()
                    .append(decode("", new int[]{}, false).intern())
                    .append(this.val$impressionId)
                    .append(decode("", new int[]{}, true).intern())
                    .append(((this.val$isNetworkUrl ? 0 : 1) != 1
                    ? decode("", new int[]{}, false)
                    : decode("", new int[]{}, false)).intern())
                    .toString());
            this.val$adapter.start();
            if (!SdkController.getInstance().isEnabled()) {
                AdQualityLoader.access$4600(this.this$0, this.val$adUnitHandler, this.val$impressionId);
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
            MainThreadHandler.runOnMainThread(new BbClosure1x5(this));
        }
    }

    // Rebuilds an obfuscated string from the shared character table.
    private static String decode(String bitMask, int[] params, boolean reverse) {
        try {
            byte[] bits = bitMask != null ? bitMask.getBytes("") : null;
            String result;
            synchronized (ShiftDecoderState.lock) {
                int start = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = charTable;
                char[] chars = new char[length];
                System.arraycopy(table, start, chars, 0, length);
                if (bits != null) {
                    char[] decoded = new char[length];
                    ShiftDecoderState.index = 0;
                    char previous = '\0';
                    while (ShiftDecoderState.index < length) {
                        if (bits[ShiftDecoderState.index] == 1) {
                            decoded[ShiftDecoderState.index] = (char) ((chars[ShiftDecoderState.index] << 1) + 1 - previous);
                        } else {
                            decoded[ShiftDecoderState.index] = (char) ((chars[ShiftDecoderState.index] << 1) - previous);
                        }
                        previous = decoded[ShiftDecoderState.index];
                        ShiftDecoderState.index++;
                    }
                    chars = decoded;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int tail = length - rotation;
                    System.arraycopy(copy, 0, chars, tail, rotation);
                    System.arraycopy(copy, rotation, chars, 0, tail);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    ShiftDecoderState.index = 0;
                    while (ShiftDecoderState.index < length) {
                        reversed[ShiftDecoderState.index] = chars[length - ShiftDecoderState.index - 1];
                        ShiftDecoderState.index++;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    ShiftDecoderState.index = 0;
                    while (ShiftDecoderState.index < length) {
                        chars[ShiftDecoderState.index] = (char) (chars[ShiftDecoderState.index] - params[2]);
                        ShiftDecoderState.index++;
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

    private int baseHashCode() {
        return super.hashCode();
    }
}
