/*
 * Turns activity lifecycle callbacks into script events named "app." plus a state word:
 * "background" from onIdle, and "foreground" from one branch of onResumed. sendActivityEvent first
 * asks ScriptContext.access$3300 whether the activity passes the stored argument list. Only if it
 * passes does it send the event at once with flags true, false, and then post a CjClosure8Dispatch
 * that resends it with both flags false. The payload each time is a one-element list holding the
 * activity.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.graphics.ImageFormat;
import android.text.AndroidCharacter;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

final class CjClosure8 implements ActivityResumeListener {
    private static int counter;
    private static long cipherKey = -6818792555393553238L;
    private static int index = 1;
    final ScriptContext scriptContext;
    /**
     * Passed to access$3300 with each activity. The raw List is received there as a List<String>.
     */
    private List args;

    CjClosure8(ScriptContext scriptContext, List args) {
        this.scriptContext = scriptContext;
        this.args = args;
    }

    @Override
    public final void onIdle(Activity activity) {
        // onIdle always goes to sendActivityEvent with "background", so the access$3300 check
        // still decides whether anything is sent.
        int step = index + 101;
        counter = step % 128;
        sendActivityEvent("background", activity, args);
    }

    @Override
    public final void onResumed(Activity activity) {
        int step = counter + 75;
        index = step % 128;
        if ((step % 2 == 0 ? 91 : 66) != 91) {
            sendActivityEvent("foreground", activity, args);
        } else {
            sendActivityEvent(decodeString("",
                    TextUtils.getTrimmedLength("")).intern(), activity, args);
            try {
                int trap = 12 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int nextStep = counter + 95;
        index = nextStep % 128;
        if ((nextStep % 2 == 0 ? 12 : 27) != 27) {
            try {
                int trap = 14 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    private void sendActivityEvent(String eventName, Activity activity, List<String> argFilters) {
        int step = index + 69;
        counter = step % 128;
        int branch = step % 2 != 0 ? 77 : 16;
        // A false result skips both sends, so neither the direct call nor the posted dispatch
        // happens.
        boolean allowed = ScriptContext.access$3300(activity, argFilters);
        send: {
            if (branch != 77) {
                if (!allowed) {
                    break send;
                }
            } else {
                try {
                    int trap = 20 / 0;
                } catch (Throwable e) {
                    throw e;
                }
                if (!allowed) {
                    break send;
                }
            }
            // For example, "background" becomes "app.background". The same built name is used for
            // both the direct and the posted send.
            String newName = new StringBuilder()
                    .append("app.").append(eventName).toString();
            ScriptContext.access$2600(scriptContext, newName, true, false, Collections.singletonList(activity));
            // The direct call has already returned before this post, so the flags-true delivery
            // always starts before the deferred flags-false one.
            scriptContext.post(new CjClosure8Dispatch(this, newName, activity));
            int sentStep = index + 67;
            counter = sentStep % 128;
            int sentParity = sentStep % 2;
        }
        int nextStep = counter + 107;
        index = nextStep % 128;
        if (nextStep % 2 == 0) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    // Decodes an obfuscated string: shuffles it with the key, then XORs each char past the 4-char header.
    private static String decodeString(String originalData, int secretKey) {
        char[] dataCharArray = originalData != null ? originalData.toCharArray() : null;
        String result;
        // CharShuffler.scratchIndex and shuffleCounter are shared statics, so the lock stops
        // concurrent decodes from overwriting each other's position.
        synchronized (CharShuffler.lock) {
            char[] shuffledData = CharShuffler.shuffleChars(cipherKey, dataCharArray, secretKey);
            CharShuffler.scratchIndex = 4;
            while (CharShuffler.scratchIndex < shuffledData.length) {
                // shuffleCounter starts at 0 for the first char past the header. For example,
                // position 6 is XORed with position 2 and with 2 times cipherKey, cut to a char.
                CharShuffler.shuffleCounter = CharShuffler.scratchIndex - 4;
                shuffledData[CharShuffler.scratchIndex] = (char) (shuffledData[CharShuffler.scratchIndex] ^ shuffledData[CharShuffler.scratchIndex % 4] ^ CharShuffler.shuffleCounter * cipherKey);
                CharShuffler.scratchIndex++;
            }
            // Drops the four header chars. If the shuffled array is shorter than four, the length
            // here is negative and the String constructor throws.
            result = new String(shuffledData, 4, shuffledData.length - 4);
        }
        return result;
    }
}
