/*
 * Implements InfoProvider for the Tapjoy SDK. It returns the SDK's class name, the Tapjoy class, a
 * TapjoyAdapter per request, a connector spec, and a version string decoded by decodeString. Each
 * method updates the static counters stateA and stateB modulo 128. In getName and getSdkClass, the
 * parity of the second update picks the return path.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.tapjoy.Tapjoy;

/**
 * Class which supplies information about Tapjoy SDK.
 */
public final class TapjoyProvider implements InfoProvider {

    @Override
    public final String getName() {
        // From the initial stateB of 1, next is 76 and stateA becomes 76; after is then 201,
        // stateB becomes 73, and 201 is odd, so the name is returned at once.
        int next = stateB + 75;
        stateA = next % 128;
        String name = "com.tapjoy.Tapjoy";
        int after = stateA + 125;
        stateB = after % 128;
        if (after % 2 != 0) {
            return name;
        }
        // this path always throws a NullPointerException
        int length = ((Object[]) null).length;
        return name;
    }

    @Override
    public final Class getSdkClass() {
        int next = stateB + 77;
        stateA = next % 128;
        Class<Tapjoy> sdkClass = Tapjoy.class;
        int after = stateA + 39;
        stateB = after % 128;
        if (after % 2 != 0) {
            return sdkClass;
        }
        // this path always throws a NullPointerException
        ((TapjoyProvider) null).superHashCode();
        return sdkClass;
    }

    @Override
    public final BaseAdapter createAdapter(AdRequest request) {
        // A new adapter per call, labelled "Tapjoy" and holding the caller's request.
        TapjoyAdapter tracker = new TapjoyAdapter("Tapjoy", request);
        int next = stateA + 29;
        stateB = next % 128;
        return tracker;
    }

    @Override
    public final NetworkConfig.ConnectorSpec getConfig() {
        NetworkConfig.ConnectorSpec config = new NetworkConfig.ConnectorSpec("connectors/Tapjoy", "1.0");
        int next = stateA + 73;
        stateB = next % 128;
        return config;
    }

    @Override
    public final String getVersion() {
        int next = stateA + 103;
        stateB = next % 128;
        // getPackedPositionGroup(0L) yields 0, so the seed here is 5441.
        String version = decodeString("", ExpandableListView.getPackedPositionGroup(0L) + 5441).intern();
        int after = stateA + 1;
        stateB = after % 128;
        return version;
    }

    /**
     * Only the low 16 bits of xorKey reach the output, because each result is cast to char.
     */
    private static long xorKey = -1162136274939795248L;
    private static int stateA;
    private static int stateB = 1;


    /**
     * Each char is XORed with its index times seed and with xorKey; at index 0 the product is 0,
     * so the first char's mask does not depend on seed.
     */
    private static String decodeString(String encoded, int seed) {
        char[] chars = (encoded != null) ? encoded.toCharArray() : (char[]) null;
        // sequence and activeCount are shared statics, so the loop runs under SharedState2.lock.
        synchronized (SharedState2.lock) {
            SharedState2.sequence = seed;
            char[] buffer = new char[chars.length];
            SharedState2.activeCount = 0;
            while (SharedState2.activeCount < chars.length) {
                buffer[SharedState2.activeCount] = (char) (int) (chars[SharedState2.activeCount] ^ SharedState2.activeCount * SharedState2.sequence ^ xorKey);
                SharedState2.activeCount += 1;
            }
            return new String(buffer);
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
