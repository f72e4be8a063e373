/*
 * Describes an ad network SDK to the bridge: it names and returns the SDK's entry class, supplies
 * a connector spec, builds a MyTargetAdapter per request, and derives a version string with a
 * block decoder over char pairs keyed by four char constants. Each public method advances sCounter
 * and sTemp modulo 128. The decoder keeps its position in CounterLock.count, so it runs under
 * CounterLock.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.my.target.common.MyTargetManager;

public final class MyTargetNetworkInfo implements InfoProvider {
    // Rolling counters that only steer the control-flow obfuscation.
    private static int sCounter = 1 ;
    private static int sTemp = 0 ;
    /**
     * sKeyA and sKeyB feed into the update of the second char of each pair, and sKeyC and sKeyD
     * into the update of the first.
     */
    private static char sKeyA  = '\u6f99' ;
    private static char sKeyB  = '\u61d0' ;
    private static char sKeyC  = '\u33f6' ;
    private static char sKeyD  = '\u6452' ;

    @Override
    public String getName() {
        int next = sCounter + 51;
        sTemp = next % 128;
        String decodeString = "com.my.target.common.MyTargetManager";
        next = sTemp + 35;
        sCounter = next % 128;
        return decodeString;
    }

    @Override
    public Class getSdkClass() {
        int next = sCounter + 39;
        sTemp = next % 128;
        Class<MyTargetManager> adClass = MyTargetManager.class;
        next = sTemp + 107;
        sCounter = next % 128;
        return adClass;
    }

    @Override
    public NetworkConfig.ConnectorSpec getConfig() {
        NetworkConfig.ConnectorSpec config = new NetworkConfig.ConnectorSpec(
                "connectors/myTarget",
                "1.0");
        int next = sCounter + 125;
        sTemp = next % 128;
        return config;
    }

    @Override
    public BaseAdapter createAdapter (AdRequest adRequest) {
        MyTargetAdapter adapter = new MyTargetAdapter(
                "myTarget",
                adRequest);
        int next = sCounter + 47;
        sTemp = next % 128;
        if ((next % 2 != 0 ? 50 : 68) != 68) {
            try {
                ((MyTargetNetworkInfo) null).hashCode();
                return adapter;
            } catch (Throwable th) {
                throw th;
            }
        }
        return adapter;
    }

    @Override
    public String getVersion() {
        int next = sCounter + 125;
        sTemp = next % 128;
        // Color.argb(0, 0, 0, 0) packs four zero channels into 0, so the kept length is 8 - 0 = 8.
        String decodeString = decodeString("", 8 - Color.argb(0, 0, 0, 0)).intern();
        next = sTemp + 31;
        sCounter = next % 128;
        return decodeString;
    }

    // Decrypts pairs of chars with 16 TEA-style rounds and keeps the first `length` chars.
    private static String decodeString (String str, int length) {
        char[] encodedCharArray = str != null ? str.toCharArray() : null;
        String result;
        synchronized (CounterLock.lock) {
            char[] seArr = new char[encodedCharArray.length];
            CounterLock.count = 0;
            char[] seArr2 = new char[2];
            // The input is consumed two chars at a time, so its length must be even, or reading
            // index count + 1 runs past the end.
            while (CounterLock.count < encodedCharArray.length) {
                seArr2[0] = encodedCharArray[CounterLock.count];
                seArr2[1] = encodedCharArray[CounterLock.count + 1];
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds, ending at
                // 58224 - 16 * 40503 = -589824. It stays an int; only the char results are cut to
                // 16 bits.
                int sum = 58224;
                for (int i = 0; i < 16; i++) {
                    seArr2[1] = (char) (seArr2[1] - (((sum + seArr2[0]) ^ ((seArr2[0] << 4) + sKeyA)) ^ ((seArr2[0] >>> 5) + sKeyB)));
                    // The second char is updated first from the first, then the first is updated
                    // from the freshly changed second; swapping these two lines would change every
                    // result.
                    seArr2[0] = (char) (seArr2[0] - (((sum + seArr2[1]) ^ ((seArr2[1] << 4) + sKeyC)) ^ ((seArr2[1] >>> 5) + sKeyD)));
                    sum -= 40503;
                }
                seArr[CounterLock.count] = seArr2[0];
                seArr[CounterLock.count + 1] = seArr2[1];
                CounterLock.count += 2;
            }
            // length must not exceed the decoded array size, or the String constructor throws
            // IndexOutOfBoundsException.
            result = new String(seArr, 0, length);
        }
        return result;
    }

}
