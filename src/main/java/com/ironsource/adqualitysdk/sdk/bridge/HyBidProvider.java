/*
 * Implements InfoProvider for the HyBid SDK. It supplies the SDK's class name, the HyBid class
 * object, a HyBidAdapter for a request, a connector spec, and a version string built by
 * decodeChars. Every method moves the static counters rotation and cursor along modulo 128. In
 * getName and getSdkClass, the parity of the new value picks whether the method returns at once or
 * takes the second path. The counters are static, so every instance and every call shares them,
 * and their values depend on call order.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import net.pubnative.lite.sdk.HyBid;

public final class HyBidProvider implements InfoProvider {

    @Override
    public final String getName() {
        // Example: if rotation still holds its start value 1, next is 122 and cursor becomes 122,
        // while rotation itself is left unchanged here.
        int next = rotation + 121;
        cursor = next % 128;
        String name = "net.pubnative.lite.sdk.HyBid";
        // With rotation at 1, after is 72, which is even, so the name is returned directly.
        int after = rotation + 71;
        cursor = after % 128;
        if (after % 2 == 0) {
            return name;
        }
        // this path always throws an ArithmeticException
        int zero = 60 / 0;
        return name;
    }

    @Override
    public final Class getSdkClass() {
        int next = rotation + 23;
        cursor = next % 128;
        Class<HyBid> sdkClass = HyBid.class;
        int after = rotation + 105;
        cursor = after % 128;
        if (after % 2 == 0) {
            return sdkClass;
        }
        // this path always throws a NullPointerException
        int length = ((Object[]) null).length;
        return sdkClass;
    }

    @Override
    public final BaseAdapter createAdapter(AdRequest request) {
        // The adapter is labelled "HyBid" and keeps the caller's request as given; a new one is
        // built on every call.
        HyBidAdapter adapter = new HyBidAdapter("HyBid", request);
        int next = rotation + 93;
        cursor = next % 128;
        return adapter;
    }

    @Override
    public final NetworkConfig.ConnectorSpec getConfig() {
        // A fresh spec is built on each call and pairs a connector key with a version label.
        NetworkConfig.ConnectorSpec config = new NetworkConfig.ConnectorSpec("connectors/HyBid", "1.0");
        int next = rotation + 51;
        cursor = next % 128;
        return config;
    }

    @Override
    public final String getVersion() {
        // This is the only method here that writes rotation, and it reads cursor to do it; e.g.
        // cursor 122 gives 187 % 128 = 59.
        int next = cursor + 65;
        rotation = next % 128;
        // Interning means equal version strings from repeated calls are the same String instance.
        return decodeChars("", new int[]{}, false).intern();
    }

    /**
     * Source characters for decodeChars; each call copies the slice of keys[1] chars that starts
     * at keys[0].
     */
    private static char[] charTable = {};

    /**
     * Each update stores a non-negative sum modulo 128, so after the first update both counters
     * stay in 0..127.
     */
    private static int rotation = 1;
    private static int cursor;

    /**
     * Copies keys[1] chars from charTable starting at keys[0], then applies up to four passes in a
     * fixed order: a differencing pass driven by text's bytes, a left rotation by keys[3], an
     * optional reversal, and a subtraction of keys[2] from each char. keys must hold at least four
     * entries.
     */
    private static String decodeChars(String text, final int[] keys, final boolean decode) {
        byte[] bytes;
        try {
            bytes = text != null ? text.getBytes("") : null;
            char[] data;

            // SharedLock.sharedCount is a shared static used as the loop index, so the whole
            // decode holds SharedLock.lock to keep concurrent decodes from overwriting it.
            synchronized (SharedLock.lock) {
                int keyOffset = keys[0];
                int length = keys[1];
                int variant = keys[2];
                int modifier = keys[3];
                data = new char[length];
                System.arraycopy(charTable, keyOffset, data, 0, length);

                if (bytes != null) {
                    char[] buffer = new char[length];
                    SharedLock.sharedCount = 0;
                    char last = '\0';
                    // Each output char is twice the source char, plus one when the matching byte
                    // is 1, minus the previous output char; e.g. source 5, byte 1 and previous 3
                    // give 10 + 1 - 3 = 8. bytes must be at least length long.
                    while (SharedLock.sharedCount < buffer.length) {
                        if (bytes[SharedLock.sharedCount] == 1) {
                            buffer[SharedLock.sharedCount] = (char)((data[SharedLock.sharedCount] << 1) + 1 - last);
                        } else {
                            buffer[SharedLock.sharedCount] = (char)((data[SharedLock.sharedCount] << 1) - last);
                        }
                        last = buffer[SharedLock.sharedCount];
                        SharedLock.sharedCount += 1;
                    }
                    data = buffer;
                }

                // Rotates left by modifier positions: with length 5 and modifier 2, abcde becomes
                // cdeab.
                if (modifier > 0) {
                    char[] buffer = new char[length];
                    System.arraycopy(data, 0, buffer, 0, length);
                    System.arraycopy(buffer, 0, data, length - modifier, modifier);
                    System.arraycopy(buffer, modifier, data, 0, length - modifier);
                }

                // Reverses the array end to end, so the last char comes first.
                if (decode) {
                    char[] buffer = new char[length];
                    SharedLock.sharedCount = 0;
                    while (SharedLock.sharedCount < buffer.length) {
                        buffer[SharedLock.sharedCount] = data[length - SharedLock.sharedCount - 1];
                        SharedLock.sharedCount += 1;
                    }
                    data = buffer;
                }

                if (variant > 0) {
                    SharedLock.sharedCount = 0;
                    while (SharedLock.sharedCount < length) {
                        // variant is keys[2], so each char is lowered by that same amount.
                        data[SharedLock.sharedCount] = (char)(data[SharedLock.sharedCount] - keys[2]);
                        SharedLock.sharedCount++;
                    }
                }

                return new String(data);
            }
        } catch (Throwable throwable) {
            // Checked exceptions, such as an unsupported charset from getBytes, leave through
            // sneakyThrow unchanged and undeclared.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The unchecked cast lets a checked Throwable escape; the method never returns, and the
     * RuntimeException type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
