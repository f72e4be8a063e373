package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.Process;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ComponentRegistry {

    private static Map<String, List<? extends InfoProvider>> registry;

    // Control-flow counters; some branches throw depending on their parity.
    private static int flowCounter = 0;
    private static int flowState = 1;

    private static long seed;
    private static int loopIndex;
    private static char xorKey;
    private static char[] charPool;

    static {
        resetState();
        Map<String, List<? extends InfoProvider>> tempRegistry = new LinkedHashMap<String, List<? extends InfoProvider>>();

        /* Not registered: the entries of networks the app does not know, and the encoded keys of the entries
           below, which are registered under their networks' names.
        String s3 = buildKey((char) (ViewConfiguration.getTapTimeout() >> 16), ExpandableListView.getPackedPositionGroup(0), "\u0000\u0000\u0000\u0000", "", "").intern();
        tempRegistry.put(s3, toList(new FirstInfoProvider()));

        s3 = buildKey((char) (KeyEvent.getMaxKeyCode() >> 16), Color.red(0), "\u0000\u0000\u0000\u0000", "", "").intern();
        tempRegistry.put(s3, null);

        s3 = buildKey((char) (31619 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)), -823325906 - Process.getGidForName(""), "\u0000\u0000\u0000\u0000", "", "").intern();
        tempRegistry.put(s3, toList(new SecondInfoProvider()));

        s3 = decodeBlock("", new int[]{}, true).intern();
        tempRegistry.put(s3, null);

        float scrollFriction = ViewConfiguration.getScrollFriction();
        s3 = buildKey((char) (ViewConfiguration.getJumpTapTimeout() >> 16), -1188016210 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), "\u0000\u0000\u0000\u0000", "", "").intern();
        */
        tempRegistry.put("Flurry", toList(new FlurryInfoProvider()));

        /*
        s3 = buildKey((char) ExpandableListView.getPackedPositionGroup(0), -1 - Long.compare(ExpandableListView.getPackedPositionForChild(0, 0), 0L), "\u0000\u0000\u0000\u0000", "", "").intern();
        */
        tempRegistry.put("Fyber", toList(new ProviderHolder.InneractiveInfoProvider()));

        /*
        s3 = buildKey((char) (-16777216 - Color.rgb(0, 0, 0)), 786299550 - ImageFormat.getBitsPerPixel(0), "\u0000\u0000\u0000\u0000", "", "").intern();
        tempRegistry.put(s3, null);

        s3 = buildKey((char) (Long.compare(ViewConfiguration.getZoomControlsTimeout(), 0L) - 1), View.MeasureSpec.getSize(0), "\u0000\u0000\u0000\u0000", "", "").intern();
        tempRegistry.put(s3, null);

        s3 = buildKey((char) (Color.red(0)), (ViewConfiguration.getWindowTouchSlop() >> 8) - 1763121171, "\u0000\u0000\u0000\u0000", "", "").intern();
        tempRegistry.put(s3, toList(new FifthInfoProvider()));

        s3 = decodeBlock("", new int[]{}, true).intern();
        tempRegistry.put(s3, toList(new SixthInfoProvider()));

        s3 = decodeBlock("", new int[]{}, false).intern();
        tempRegistry.put(s3, null);

        s3 = decodeBlock("", new int[]{}, true).intern();
        tempRegistry.put(s3, null);

        s3 = decodeBlock("", new int[]{}, false).intern();
        tempRegistry.put(s3, null);

        s3 = buildKey((char) (ViewConfiguration.getMinimumFlingVelocity() >> 16), KeyEvent.getDeadChar(0, 0), "\u0000\u0000\u0000\u0000", "", "").intern();
        */
        tempRegistry.put("HyBid", toList(new HyBidProvider()));

        /*
        s3 = decodeBlock("", new int[]{}, false).intern();
        */
        tempRegistry.put("InMobi", toList(new InMobiNetworkInfo()));

        /*
        s3 = buildKey((char) (16797658 + Color.rgb(0, 0, 0)), View.combineMeasuredStates(0, 0), "\u0000\u0000\u0000\u0000", "", "").intern();
        */
        tempRegistry.put("ironSource", toList(new IronSourceInfoProvider()));

        /*
        s3 = buildKey((char) (54221 - Color.green(0)), Process.getThreadPriority(0) + 20 >> 6, "\u0000\u0000\u0000\u0000", "", "").intern();
        tempRegistry.put(s3, toList(new TenthInfoProvider()));

        s3 = buildKey((char) (22299 - (ViewConfiguration.getScrollDefaultDelay() >> 16)), 863755844 - ExpandableListView.getPackedPositionChild(0L), "\u0000\u0000\u0000\u0000", "", "").intern();
        tempRegistry.put(s3, toList(new EleventhInfoProvider()));

        s3 = buildKey((char) (4363 + Long.compare(SystemClock.elapsedRealtime(), 0L)), ViewConfiguration.getWindowTouchSlop() >> 8, "\u0000\u0000\u0000\u0000", "", "").intern();
        tempRegistry.put(s3, null);

        s3 = decodeBlock("", new int[]{}, true).intern();
        tempRegistry.put(s3, null);

        s3 = buildKey((char) (50615 + (KeyEvent.getMaxKeyCode() >> 16)), Color.alpha(0), "\u0000\u0000\u0000\u0000", "", "").intern();
        tempRegistry.put(s3, toList(new TwelfthInfoProvider.Primary(), new TwelfthInfoProvider.Secondary()));

        s3 = buildKey((char) (43430 + (ViewConfiguration.getLongPressTimeout() >> 16)), ViewConfiguration.getScrollBarSize() >> 8, "\u0000\u0000\u0000\u0000", "", "").intern();
        */
        tempRegistry.put("maio", toList(new MaioNetworkInfo()));

        /*
        s3 = decodeBlock("", new int[]{}, true).intern();
        tempRegistry.put(s3, toList(new FourteenthInfoProvider.Primary()));

        s3 = decodeBlock("", new int[]{}, false).intern();
        */
        tempRegistry.put("myTarget", toList(new MyTargetNetworkInfo()));

        /*
        s3 = decodeBlock("", new int[]{}, false).intern();
        tempRegistry.put(s3, null);

        s3 = decodeBlock("", new int[]{}, false).intern();
        tempRegistry.put(s3, null);

        s3 = buildKey((char) (ViewConfiguration.getDoubleTapTimeout() >> 16), ViewConfiguration.getDoubleTapTimeout() >> 16, "\u0000\u0000\u0000\u0000", "", "").intern();
        tempRegistry.put(s3, null);

        s3 = buildKey((char) (51660 + TextUtils.getOffsetBefore("", 0)), Color.red(0), "\u0000\u0000\u0000\u0000", "", "").intern();
        tempRegistry.put(s3, toList(new SixteenthInfoProvider()));

        s3 = decodeBlock("", new int[]{}, false).intern();
        tempRegistry.put(s3, null);

        s3 = decodeBlock("", new int[]{}, false).intern();
        tempRegistry.put(s3, null);

        s3 = buildKey((char) (1 - Long.compare(Process.getElapsedCpuTime(), 0L)), 1 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L), "\u0000\u0000\u0000\u0000", "", "").intern();
        tempRegistry.put(s3, null);

        s3 = buildKey((char) TextUtils.getOffsetBefore("", 0), 1550845168 + Long.compare(SystemClock.uptimeMillis(), 0L), "\u0000\u0000\u0000\u0000", "", "").intern();
        tempRegistry.put(s3, toList(new SeventeenthInfoProvider.Primary(), new SeventeenthInfoProvider.Secondary()));

        s3 = decodeBlock("", new int[]{}, false).intern();
        tempRegistry.put(s3, null);

        s3 = buildKey((char) (60470 + Long.compare(Process.getElapsedCpuTime(), 0L)), ExpandableListView.getPackedPositionGroup(0), "\u0000\u0000\u0000\u0000", "", "").intern();
        tempRegistry.put(s3, null);

        s3 = decodeBlock("", new int[]{}, false).intern();
        tempRegistry.put(s3, null);

        s3 = buildKey((char) (Color.alpha(0)), Process.getThreadPriority(0) + 20 >> 6, "\u0000\u0000\u0000\u0000", "", "").intern();
        tempRegistry.put(s3, null);

        s3 = decodeBlock("", new int[]{}, true).intern();
        */
        tempRegistry.put("Snap", toList(new AdKitNetworkInfo()));

        /*
        s3 = decodeBlock("", new int[]{}, false).intern();
        tempRegistry.put(s3, toList(new NineteenthInfoProvider()));

        s3 = decodeBlock("", new int[]{}, false).intern();
        tempRegistry.put(s3, null);

        s3 = decodeBlock("", new int[]{}, false).intern();
        tempRegistry.put(s3, toList(new TwentiethInfoProvider()));

        s3 = decodeBlock("", new int[]{}, true).intern();
        tempRegistry.put(s3, null);

        s3 = decodeBlock("", new int[]{}, false).intern();
        tempRegistry.put(s3, null);

        s3 = buildKey((char) (ViewConfiguration.getJumpTapTimeout() >> 16), -1877290599 - Color.red(0), "\u0000\u0000\u0000\u0000", "", "").intern();
        */
        tempRegistry.put("Tapjoy", toList(new TapjoyProvider()));

        /*
        s3 = buildKey((char) (7753 - TextUtils.indexOf("", "", 0)), -1 - ImageFormat.getBitsPerPixel(0), "\u0000\u0000\u0000\u0000", "", "").intern();
        tempRegistry.put(s3, null);

        s3 = decodeBlock("", new int[]{}, false).intern();
        tempRegistry.put(s3, null);

        s3 = buildKey((char) (39236 - ImageFormat.getBitsPerPixel(0)), ViewConfiguration.getJumpTapTimeout() >> 16, "\u0000\u0000\u0000\u0000", "", "").intern();
        tempRegistry.put(s3, toList(new TwentySecondInfoProvider()));

        s3 = buildKey((char) (19073 - (ViewConfiguration.getTouchSlop() >> 8)), Gravity.getAbsoluteGravity(0, 0), "\u0000\u0000\u0000\u0000", "", "").intern();
        tempRegistry.put(s3, toList(new TwentyThirdInfoProvider()));

        float complexToFloat = TypedValue.complexToFloat(0);
        s3 = buildKey((char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), ViewConfiguration.getWindowTouchSlop() >> 8, "\u0000\u0000\u0000\u0000", "", "").intern();
        tempRegistry.put(s3, null);

        s3 = decodeBlock("", new int[]{}, false).intern();
        tempRegistry.put(s3, toList(new TwentyFourthInfoProvider()));

        s3 = buildKey((char) (48 - AndroidCharacter.getMirror('0')), ViewConfiguration.getMaximumFlingVelocity() >> 16, "\u0000\u0000\u0000\u0000", "", "").intern();
        tempRegistry.put(s3, null);

        s3 = buildKey((char) View.resolveSize(0, 0), 1639035574 + Long.compare(ViewConfiguration.getGlobalActionKeyTimeout(), 0L), "\u0000\u0000\u0000\u0000", "", "").intern();
        */
        tempRegistry.put("Verizon", toList(new VerizonProvider()));

        /*
        s3 = buildKey((char) (ViewConfiguration.getKeyRepeatTimeout() >> 16), -1 - Long.compare(ExpandableListView.getPackedPositionForChild(0, 0), 0L), "\u0000\u0000\u0000\u0000", "", "").intern();
        tempRegistry.put(s3, toList(new TwentySixthInfoProvider.Primary(), new TwentySixthInfoProvider.Secondary(), new TwentySixthInfoProvider.Tertiary()));

        s3 = decodeBlock("", new int[]{}, true).intern();
        tempRegistry.put(s3, toList(new TwentySeventhInfoProvider()));

        s3 = decodeBlock("", new int[]{}, false).intern();
        tempRegistry.put(s3, toList(new TwentyEighthInfoProvider.Primary(), new TwentyEighthInfoProvider.Secondary(), new TwentyEighthInfoProvider.Tertiary()));

        s3 = decodeBlock("", new int[]{}, false).intern();
        tempRegistry.put(s3, null);

        s3 = buildKey((char) (38546 - (ViewConfiguration.getScrollDefaultDelay() >> 16)), ViewConfiguration.getScrollDefaultDelay() >> 16, "\u0000\u0000\u0000\u0000", "", "").intern();
        tempRegistry.put(s3, null);

        s3 = decodeBlock("", new int[]{}, true).intern();
        tempRegistry.put(s3, null);

        s3 = buildKey((char) (Gravity.getAbsoluteGravity(0, 0)), -2129386129 - KeyEvent.getDeadChar(0, 0), "\u0000\u0000\u0000\u0000", "", "").intern();
        tempRegistry.put(s3, null);

        s3 = decodeBlock("", new int[]{}, false).intern();
        tempRegistry.put(s3, null);
        */
        registry = Collections.unmodifiableMap(tempRegistry);
        flowState = (flowCounter + 73) % 128;
    }

    private static List<? extends InfoProvider> toList(final InfoProvider... providers) {
        flowState = (flowCounter + 97) % 128;
        List<? extends InfoProvider> list = Arrays.asList(providers);
        flowState = (flowCounter + 99) % 128;
        return list;
    }

    static List<String> getKeys() {
        List<String> arrayList = new ArrayList<String>(registry.keySet());
        flowCounter = (flowState + 93) % 128;
        return arrayList;
    }

    static boolean isAvailable(final String key) {
        int step = flowState + 113;
        flowCounter = step % 128;
        List<? extends InfoProvider> list = registry.get(key);
        if (step % 2 != 0) {
            // Throws ArithmeticException when this branch is taken.
            int trap = 44 / 0;
        }
        if (list == null) {
            return false;
        }
        flowCounter = (flowState + 55) % 128;
        boolean result = anyAvailable(list);
        int exitStep = flowState + 55;
        flowCounter = exitStep % 128;
        if (exitStep % 2 != 0) {
            // Throws NullPointerException when this branch is taken.
            int trap = ((Object[]) null).length;
        }
        return result;
    }

    static List<InfoProvider> getAvailable(final String key) {
        List<InfoProvider> availableProviders = new ArrayList<InfoProvider>();
        Iterator<? extends InfoProvider> iterator = registry.containsKey(key) ? registry.get(key).iterator() : Collections.<InfoProvider>emptyList().iterator();
        flowCounter = (flowState + 65) % 128;
        while (iterator.hasNext()) {
            flowCounter = (flowState + 1) % 128;
            final InfoProvider provider = iterator.next();
            if (!isUsable(provider)) {
                continue;
            }
            flowCounter = (flowState + 75) % 128;
            availableProviders.add(provider);
            flowCounter = (flowState + 73) % 128;
        }
        return availableProviders;
    }

    // Returns true as soon as one provider in the list is usable.
    private static boolean anyAvailable(final List<? extends InfoProvider> providers) {
        flowState = (flowCounter + 41) % 128;
        for (final InfoProvider provider : providers) {
            if (!isUsable(provider)) {
                flowCounter = (flowState + 75) % 128;
                continue;
            }
            flowCounter = (flowState + 103) % 128;
            return true;
        }
        int exitStep = flowState + 111;
        flowCounter = exitStep % 128;
        if (exitStep % 2 != 0) {
            // Throws ArithmeticException when this branch is taken.
            int trap = 38 / 0;
        }
        return false;
    }

    private static boolean isUsable(final InfoProvider provider) {
        try {
            if (!ShrinkCheck.isShrunk()) {
                Class.forName(provider.getName());
            } else {
                flowState = (flowCounter + 117) % 128;
                provider.getSdkClass();
            }
        } catch (Throwable ignored) {
            return false;
        }
        int exitStep = flowCounter + 7;
        flowState = exitStep % 128;
        if (exitStep % 2 == 0) {
            // Throws ArithmeticException when this branch is taken.
            int trap = 51 / 0;
        }
        return true;
    }

    // Decodes an obfuscated string with a rolling key mixed with the static key fields.
    private static String buildKey(char salt, int offset, String state, String data, String key) {
        char[] keyChars = key != null ? key.toCharArray() : null;
        char[] dataChars = data != null ? data.toCharArray() : null;
        char[] stateChars = state != null ? state.toCharArray() : null;
        String result;
        synchronized (CryptoState.lock) {
            char[] mixedKey = keyChars.clone();
            char[] mixedState = stateChars.clone();
            mixedKey[0] = (char) (salt ^ mixedKey[0]);
            mixedState[2] += (char) offset;
            final int length = dataChars.length;
            char[] output = new char[length];
            CryptoState.intState = 0;
            while (CryptoState.intState < length) {
                final int feedIndex = (CryptoState.intState + 2) % 4;
                final int slot = (CryptoState.intState + 3) % 4;
                CryptoState.charState = (char) ((mixedKey[CryptoState.intState % 4] * 32718 + mixedState[feedIndex]) % 65535);
                mixedState[slot] = (char) ((mixedKey[slot] * 32718 + mixedState[feedIndex]) / 65535);
                mixedKey[slot] = CryptoState.charState;
                output[CryptoState.intState] = (char) (int) (mixedKey[slot] ^ dataChars[CryptoState.intState] ^ seed ^ loopIndex ^ xorKey);
                ++CryptoState.intState;
            }
            result = new String(output);
        }
        return result;
    }

    // Decodes a slice of the character pool: bit expansion, rotation, reversal and shift.
    private static String decodeBlock(String flags, int[] params, boolean reverse) {
        try {
            byte[] flagBytes = flags != null ? flags.getBytes("") : null;
            String result;
            synchronized (SharedLock.lock) {
                final int start = params[0];
                final int length = params[1];
                final int shift = params[2];
                final int rotation = params[3];
                char[] pool = ComponentRegistry.charPool;
                char[] chars = new char[length];
                System.arraycopy(pool, start, chars, 0, length);
                if (flagBytes != null) {
                    char[] expanded = new char[length];
                    SharedLock.sharedCount = 0;
                    char previous = '\u0000';
                    while (SharedLock.sharedCount < length) {
                        if (flagBytes[SharedLock.sharedCount] == 1) {
                            expanded[SharedLock.sharedCount] = (char) ((chars[SharedLock.sharedCount] << 1) + 1 - previous);
                        } else {
                            expanded[SharedLock.sharedCount] = (char) ((chars[SharedLock.sharedCount] << 1) - previous);
                        }
                        previous = expanded[SharedLock.sharedCount];
                        ++SharedLock.sharedCount;
                    }
                    chars = expanded;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int remainder = length - rotation;
                    System.arraycopy(copy, 0, chars, remainder, rotation);
                    System.arraycopy(copy, rotation, chars, 0, remainder);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    SharedLock.sharedCount = 0;
                    while (SharedLock.sharedCount < length) {
                        reversed[SharedLock.sharedCount] = chars[length - SharedLock.sharedCount - 1];
                        ++SharedLock.sharedCount;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    SharedLock.sharedCount = 0;
                    while (SharedLock.sharedCount < length) {
                        chars[SharedLock.sharedCount] = (char) (chars[SharedLock.sharedCount] - params[2]);
                        ++SharedLock.sharedCount;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static void resetState() {
        seed = 0L;
        loopIndex = 0;
        xorKey = '\ubf4d';
        charPool = new char[]{};
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
