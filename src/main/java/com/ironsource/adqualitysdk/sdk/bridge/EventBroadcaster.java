/*
 * Sends JSON data as broadcasts. broadcastJson uses the name as the intent action, stores the
 * serialized object as a string extra under StringDecoder.DATA_KEY, and hands the intent to the
 * BroadcastManager instance for the given context. The static initializer sets the key used by the
 * decoding helper and creates three empty maps.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class EventBroadcaster {
    private static long xorKey;
    private static Map<String, Object> namedValues;
    private static Map<String, Integer> namedCounts;
    private static Map<String, Integer> namedIndexes;

    static {
        initKey();
        namedValues = new HashMap<>();
        namedCounts = new HashMap<>();
        namedIndexes = new HashMap<>();
    }

    public static void broadcastJson(Context context, String name, JSONObject data, Object... params) {
        // data must not be null because toString is called on it, and params is not used when
        // building the intent.
        Intent intent = new Intent(name).putExtra(StringDecoder.DATA_KEY, data.toString());
        BroadcastManager.getInstance(context).send(intent);
    }

    private static String decryptString (String s, int constant){
        char[] arr1 = s != null ? s.toCharArray() : null;
        synchronized(SharedState2.lock){
            SharedState2.sequence = constant;
            char[] arr = new char[arr1.length];
            SharedState2.activeCount = 0;

            while(SharedState2.activeCount < arr1.length) {
                // Each character is XORed with the product of the constant and its position, then
                // with the key, so the same input gives different output for different constants.
                arr[SharedState2.activeCount] = (char) (arr1[SharedState2.activeCount] ^ SharedState2.sequence *  SharedState2.activeCount ^ xorKey);
                SharedState2.activeCount += 1;
            }

            return new String(arr);
        }
    }
    static void initKey (){
        xorKey = -3817694992084156111L;
    }
}
