/*
 * Sends a named event to an EventController as a JSON object of the form {"name": eventName} under
 * the message type "namedEvent". If building that object throws JSONException, the error is logged
 * with the exception, and the log tag and message are produced at run time by decode. decode runs
 * a small generator that keeps its state in the static CryptoState fields, so it holds
 * CryptoState.lock for the whole loop.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import org.json.JSONException;
import org.json.JSONObject;

public final class NamedEventSender {

    public static void sendEvent(String eventName, EventController controller) {
        JSONObject json = new JSONObject();
        // JSONObject.put throws JSONException only for a null key or a non-finite number, so with
        // a String value the catch is rarely reached.
        try {
            json.put("name", eventName);
            controller.send("namedEvent", json);
        } catch (JSONException e) {
            Logger.error(decode((char) (ViewConfiguration.getWindowTouchSlop() >> 8), KeyEvent.keyCodeFromString(""),
                    "\0\0\0\0", "", "").intern(),
                    decode((char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 53623),
                    android.os.Process.getGidForName("") - 884311347, "\0\0\0\0", "", "").intern(), e);
        }
    }

    private static long longKey;
    private static int xorSeed;
    private static char xorChar = '\ub086';

    // Decodes an obfuscated string; the seeds drive a small generator whose output is XORed with the data
    private static String decode(char firstSeed, int secondSeed, String thirdSeed, String data, String fourthSeed) {
        char[] fourthArray = (char[]) (fourthSeed != null ? fourthSeed.toCharArray() : fourthSeed);
        char[] dataArray = (char[]) (data != null ? data.toCharArray() : data);
        char[] thirdArray = (char[]) (thirdSeed != null ? thirdSeed.toCharArray() : thirdSeed);
        synchronized (CryptoState.lock) {
            // Working copies are taken so the generator state can change without altering the seed
            // strings passed in.
            char[] localArray1 = fourthArray.clone();
            char[] localArray2 = thirdArray.clone();
            localArray1[0] = (char) (firstSeed ^ localArray1[0]);
            localArray2[2] = (char) (localArray2[2] + secondSeed);
            final int c = dataArray.length;
            char[] result = new char[c];
            CryptoState.intState = 0;
            while (CryptoState.intState < c) {
                // For index 0, i1 is 2 and i2 is 3, so the first step reads slot 0 of one array
                // and slot 2 of the other and writes slot 3.
                int i1 = (CryptoState.intState + 2) % 4;
                int i2 = (CryptoState.intState + 3) % 4;
                // The next state is (a * 32718 + b) % 65535 and the carry is (a * 32718 + b) /
                // 65535, so each step feeds its result into the following one.
                CryptoState.charState = (char) ((localArray1[CryptoState.intState % 4] * 32718 + localArray2[i1]) % 65535);
                localArray2[i2] = (char) ((localArray1[i2] * 32718 + localArray2[i1]) / 65535);
                localArray1[i2] = CryptoState.charState;
                // The output character is the new state XORed with the data character and the
                // three static values.
                result[CryptoState.intState] = (char) (localArray1[i2] ^ dataArray[CryptoState.intState] ^ longKey ^ xorSeed ^ xorChar);
                CryptoState.intState++;
            }
            return new String(result);
        }
    }
}
