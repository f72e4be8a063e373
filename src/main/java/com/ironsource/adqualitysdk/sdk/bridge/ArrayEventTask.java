/*
 * Builds one report for a batch of events on EventReporter's background thread, where postEvents
 * enqueues it. execute asks the EventReporter for its base report with timing, session, type and
 * index, attaches the JSONArray under "events", and posts an ArrayCallbackTask so the callback
 * receives the result on the main thread. If attaching the array fails, an error is logged with
 * text rebuilt by decodeStringFromPool and the callback still fires. The static fields are shared
 * by every instance and serve only the string decoder and a counter kept modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class ArrayEventTask extends PostedRunnable {
    private EventReporter reporter;
    private boolean sdkStatus;
    private JSONArray events;
    private static byte[] bytePool = new byte[]{};
    private static int rotatingIndex = 1;
    private static int poolBaseIndex;
    private static int charSeed = 1660857683;
    /**
     * Package-private and final so ArrayCallbackTask can read it through its outer task reference
     * when it delivers the result.
     */
    final EventReporter.EventCallback callback;
    private static int xorIndexBase = -1156319862;
    private static short[] shortPool;
    private static int stringKeyOffset = 122;

    ArrayEventTask(EventReporter reporter, boolean sdkStatus, JSONArray events, EventReporter.EventCallback callback) {
        super();
        this.reporter = reporter;
        this.sdkStatus = sdkStatus;
        this.events = events;
        this.callback = callback;
    }

    @Override
    public final void execute() throws Exception {
        // Passes a null event and false for the last two flags, so EventReporter's override adds
        // timing, session, type and index but skips the lastTouch lookup.
        JSONObject deviceInfo = reporter.buildDeviceInfo(null, sdkStatus, false, false);
        try {
            deviceInfo.put("events", events);
            // Steps the shared static counter modulo 128; its value plays no part in the report.
            int flags = (poolBaseIndex + 3) % 128;
            rotatingIndex = flags;
        } catch (JSONException e) {
            // On failure the log text is rebuilt by decodeStringFromPool from framework calls on
            // zero inputs, interned, and passed with the exception to Logger.errorUnchecked.
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            Logger.errorUnchecked(decodeStringFromPool((short) (-92 - ImageFormat.getBitsPerPixel(0)), (byte) Gravity.getAbsoluteGravity(0, 0), -1660857618 - Color.blue(0), 1156319868 - View.MeasureSpec.getMode(0), (zoomControlsTimeout < 0 ? -1 : zoomControlsTimeout == 0 ? 0 : 1) - 124).intern(), decodeStringFromPool((short) (-16 - (packedPositionForChild < 0 ? -1 : packedPositionForChild == 0 ? 0 : 1)), (byte) View.resolveSizeAndState(0, 0, 0), -1660857614 - View.MeasureSpec.makeMeasureSpec(0, 0), 1156319891 - (packedPositionForGroup < 0 ? -1 : packedPositionForGroup == 0 ? 0 : 1), TextUtils.indexOf("", '0') - 122).intern(), e);
        }
        // Runs whether or not the put succeeded, so after a failure the callback still receives
        // the object, just without the events array.
        MainThreadHandler.runOnMainThread(new ArrayCallbackTask(this, deviceInfo));
        rotatingIndex = (poolBaseIndex + 85) % 128;
    }

    // Rebuilds a string by walking the pool backwards and accumulating XOR-ed deltas.
    private static String decodeStringFromPool(short str, byte b, int i, int i2, int i3) {
        String format;
        // DecodeBuffer's static fields hold the decoder's cursor and running character, so this
        // lock keeps concurrent decodes from both reporter classes apart.
        synchronized (DecodeBuffer.lock) {
            StringBuilder stringBuilder = new StringBuilder();
            // keyIndex is the output length; the value -1 means the length is read from the pool
            // at xorIndexBase + i2 instead.
            int keyIndex = i3 + stringKeyOffset;
            boolean isKeyIndexNegative = keyIndex == -1;
            if (isKeyIndexNegative) {
                if (bytePool != null) {
                    keyIndex = (byte) (bytePool[xorIndexBase + i2] + stringKeyOffset);
                } else {
                    keyIndex = (short) (shortPool[xorIndexBase + i2] + stringKeyOffset);
                }
            }
            // A length of zero or less yields an empty string; otherwise the cursor starts at the
            // pool slot of the last encoded character and moves down one slot per character.
            if (keyIndex > 0) {
                DecodeBuffer.index = i2 + keyIndex - 2 + xorIndexBase + (isKeyIndexNegative ? 1 : 0);
                DecodeBuffer.shift = b;
                DecodeBuffer.current = (char) (i + charSeed);
                stringBuilder.append(DecodeBuffer.current);
                DecodeBuffer.previous = DecodeBuffer.current;
                DecodeBuffer.step = 1;
                // Each later character is the previous one plus ((pool value + str) as a byte) XOR
                // b; for example previous 65, a byte sum of 3 and b of 1 give 65 + 2 = 67.
                while (DecodeBuffer.step < keyIndex) {
                    // bytePool is used whenever it is non-null; shortPool is read only when
                    // bytePool is null.
                    if (bytePool != null) {
                        byte value = bytePool[DecodeBuffer.index--];
                        DecodeBuffer.current = (char) (DecodeBuffer.previous + ((byte) (value + str) ^ DecodeBuffer.shift));
                    } else {
                        short value = shortPool[DecodeBuffer.index--];
                        DecodeBuffer.current = (char) (DecodeBuffer.previous + ((short) (value + str) ^ DecodeBuffer.shift));
                    }
                    stringBuilder.append(DecodeBuffer.current);
                    DecodeBuffer.previous = DecodeBuffer.current;
                    DecodeBuffer.step++;
                }
            }
            format = stringBuilder.toString();
        }
        return format;
    }
}
