/*
 * Holds the provider for the Fyber Inneractive SDK, which reports its manager class and a
 * ConnectorSpec of "connectors/Fyber" and "1.0". It also returns an adapter chosen by whether a
 * video view listener class can be loaded. Its version string is decrypted in two-char blocks
 * using four static char keys, and its methods step the static counters seed and state modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.fyber.inneractive.sdk.ui.IArichMediaVideoView;

public final class ProviderHolder {

    public static final class InneractiveInfoProvider implements InfoProvider {
        private static int seed = 1;
        /**
         * These are the round keys for decode: key0 and key1 update pair[1], while key2 and key3
         * update pair[0].
         */
        private static char key2 = '\u2bde';
        private static int state;
        private static char key3 = '\u54e3';
        private static char key0 = '\ue6dc';
        private static char key1 = '\u0f5a';

        @Override
        public final String getName() {
            int step = seed + 39;
            state = step % 128;
            String name = "com.fyber.inneractive.sdk.external.InneractiveAdManager";
            // nextStep is taken from seed again, not from state. An even value returns the name,
            // and an odd one reaches the null call below, whose exception is rethrown.
            int nextStep = seed + 33;
            state = nextStep % 128;
            if ((nextStep % 2 != 0 ? 25 : 57) != 25) {
                return name;
            }
            try {
                // Calling on null always throws a NullPointerException
                ((InneractiveInfoProvider) null).superHashCode();
                return name;
            } catch (Throwable e) {
                throw e;
            }
        }

        @Override
        public final Class getSdkClass() {
            int step = state + 107;
            seed = step % 128;
            Class<InneractiveAdManager> sdkClass;
            // An odd step returns the class, while an even step makes the null call and rethrows.
            if ((step % 2 == 0 ? 1 : 0) != 1) {
                sdkClass = InneractiveAdManager.class;
            } else {
                sdkClass = InneractiveAdManager.class;
                try {
                    ((InneractiveInfoProvider) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            }
            return sdkClass;
        }

        @Override
        public final NetworkConfig.ConnectorSpec getConfig() {
            NetworkConfig.ConnectorSpec config = new NetworkConfig.ConnectorSpec("connectors/Fyber", "1.0");
            int step = seed + 95;
            state = step % 128;
            int parity = step % 2;
            return config;
        }

        @Override
        public final BaseAdapter createAdapter(AdRequest adRequest) {
            int step = seed + 113;
            state = step % 128;
            lookup: {
                // An odd step runs isClassPresent and then reads the length of a null array, so it
                // throws. An even step uses the lookup to return a FyberListenerAdapter when the
                // class loads, and otherwise falls through to a plain FyberAdapter.
                if ((step % 2 != 0 ? 0 : 1) != 1) {
                    boolean present = isClassPresent();
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (!present) {
                        break lookup;
                    }
                } else if (!isClassPresent()) {
                    break lookup;
                }
                return new FyberAdapters.FyberListenerAdapter("Fyber", adRequest);
            }
            FyberAdapters.FyberAdapter request = new FyberAdapters.FyberAdapter("Fyber", adRequest);
            int nextStep = state + 83;
            seed = nextStep % 128;
            // Only an odd nextStep returns the plain adapter; an even one divides by zero and
            // rethrows.
            if ((nextStep % 2 == 0 ? 70 : 29) != 70) {
                return request;
            }
            try {
                int zero = 15 / 0;
                return request;
            } catch (Throwable e) {
                throw e;
            }
        }

        @Override
        public final String getVersion() {
            int step = state + 107;
            seed = step % 128;
            int parity = step % 2;
            // The sign of complexToFloat(0) is subtracted from 11 to give the number of decrypted
            // chars to keep. A zero result keeps 11, a positive one 10 and a negative one 12.
            float complexToFloat = TypedValue.complexToFloat(0);
            String version = decode("",
                    11 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern();
            int nextStep = state + 93;
            seed = nextStep % 128;
            int nextParity = nextStep % 2;
            return version;
        }

        private static boolean isClassPresent() {
            int step = seed + 31;
            state = step % 128;
            int parity = step % 2;
            Throwable failure;
            try {
                // Unshrunk builds look the listener class up by name, and shrunk builds reference
                // it directly. Either way, any Throwable, such as a missing class, makes the
                // result false.
                if ((ShrinkCheck.isShrunk() ? 19 : 27) != 19) {
                    Class.forName("com.fyber.inneractive.sdk.ui.IArichMediaVideoView$BaseVideoViewListener");
                    return true;
                }
            } catch (Throwable caught) {
                failure = caught;
                return false;
            }
            int nextStep = seed + 99;
            state = nextStep % 128;
            int nextParity = nextStep % 2;
            try {
                Class listenerClass = IArichMediaVideoView.BaseVideoViewListener.class;
                return true;
            } catch (Throwable caught) {
                failure = caught;
            }
            return false;
        }

        // Decrypts the string two chars at a time with 16 TEA-like rounds
        private static String decode(String encoded, int length) {
            char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            String result;
            synchronized (CounterLock.lock) {
                char[] decoded = new char[chars.length];
                CounterLock.count = 0;
                char[] pair = new char[2];
                // Blocks are two chars wide, so the input length must be even. An odd length makes
                // the read of chars[count + 1] throw ArrayIndexOutOfBoundsException.
                while (CounterLock.count < chars.length) {
                    pair[0] = chars[CounterLock.count];
                    pair[1] = chars[CounterLock.count + 1];
                    // sum starts at 58224 and drops by 40503 after each of the 16 rounds, so it is
                    // negative from the third round on. The compound subtraction narrows the int
                    // arithmetic back to 16 bits.
                    int sum = 58224;
                    for (int round = 0; round < 16; round++) {
                        // Addition binds tighter than ^, so each update XORs (pair[0] + sum),
                        // (pair[0] << 4) + key0 and (pair[0] >>> 5) + key1.
                        pair[1] -= pair[0] + sum ^ (pair[0] << 4) + key0 ^ (pair[0] >>> 5) + key1;
                        pair[0] -= pair[1] + sum ^ (pair[1] << 4) + key2 ^ (pair[1] >>> 5) + key3;
                        sum -= 40503;
                    }
                    decoded[CounterLock.count] = pair[0];
                    decoded[CounterLock.count + 1] = pair[1];
                    CounterLock.count += 2;
                }
                // Keeps only the first length chars. A length above the decoded size throws
                // IndexOutOfBoundsException.
                result = new String(decoded, 0, length);
            }
            return result;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }
}
