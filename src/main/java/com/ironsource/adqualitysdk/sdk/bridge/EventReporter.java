/*
 * Turns events into JSON reports on a dedicated background thread and returns them through
 * EventCallback. postEvent and postEvents only enqueue tasks (AgClosure5, ArrayEventTask) on a
 * Handler bound to a HandlerThread started in the constructor; ArrayEventTask then calls
 * buildDeviceInfo, which extends the parent's object with timing, session, type and index fields
 * and, on request, the last touch. sendCount and pendingIndex are per-instance counters that the
 * static access$ helpers read and advance for other classes in the package. Error text is produced
 * by two local string decoders.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EventReporter extends DeviceInfoBuilder {
    /**
     * Written into each report built by buildDeviceInfo as "session"; eventType below is written
     * as "type".
     */
    private String sessionId;
    private int eventType;
    /**
     * pendingIndex starts at 0 and is advanced by access$3300; sendCount starts at 1 and is read
     * by access$2600 and advanced by access$2000.
     */
    int pendingIndex;
    int sendCount;
    /**
     * Bound to the looper of the background thread created in the constructor; posted tasks run
     * there one at a time in posting order.
     */
    private Handler handler;
    static int rotatingIndex = 1;
    static int rotatingIndexAlt;

    // Returns the current send count, incrementing it only on one parity branch.
    static int access$2000(EventReporter reporter) {
        int flags = (rotatingIndex + 47) % 128;
        rotatingIndexAlt = flags;
        int previous;
        int next;
        // Both branches return the value held before the call; for example with sendCount 5 the
        // even branch stores 6 and the odd branch leaves 5.
        if (flags % 2 != 0) {
            previous = reporter.sendCount;
            next = previous + 0;
        } else {
            previous = reporter.sendCount;
            next = previous + 1;
        }
        reporter.sendCount = next;
        return previous;
    }

    /**
     * Reads sendCount without changing it while stepping rotatingIndex.
     */
    static int access$2600(EventReporter reporter) {
        int flags = (rotatingIndexAlt + 23) % 128;
        rotatingIndex = flags;
        int count = reporter.sendCount;
        int flags2 = (rotatingIndexAlt + 43) % 128;
        rotatingIndex = flags2;
        if (flags2 % 2 != 0) {
            return count;
        }
        int i = 50 / 0;
        return count;
    }

    static int access$3300(EventReporter reporter) {
        int flags = (rotatingIndexAlt + 81) % 128;
        rotatingIndex = flags;
        int previous;
        int next;
        // Returns the old pendingIndex; on the odd branch it is then raised by one (0 becomes 1),
        // while the shift by zero on the even branch leaves it as it was.
        if (flags % 2 != 0) {
            previous = reporter.pendingIndex;
            next = previous + 1;
        } else {
            previous = reporter.pendingIndex;
            next = previous << 0;
        }
        reporter.pendingIndex = next;
        int flags2 = (rotatingIndexAlt + 15) % 128;
        rotatingIndex = flags2;
        return previous;
    }

    EventReporter(Context context, SettingsStore settings, int eventType, String sessionId) {
        super(context, settings);
        this.eventType = eventType;
        pendingIndex = 0;
        sendCount = 1;
        this.sessionId = sessionId;
        // HandlerThread.getLooper blocks until the new thread has prepared its looper, so the
        // Handler can be created right after start.
        HandlerThread thread = new HandlerThread("EventReporterBackground");
        thread.start();
        Looper looper = thread.getLooper();
        handler = new Handler(looper);
    }

    /**
     * Receives the finished report; ArrayEventTask delivers it through an ArrayCallbackTask run on
     * the main thread.
     */
    public interface EventCallback {
        void onEventGenerated(JSONObject jSONObject);
    }

    /**
     * Supplies the "index" value of each report: pendingIndex once it is non-zero, otherwise 1, so
     * a fresh reporter reports 1 rather than 0.
     */
    private int resolvePendingIndex() {
        int flags = (rotatingIndexAlt + 69) % 128;
        rotatingIndex = flags;
        if (this.pendingIndex != 0) {
            return this.pendingIndex;
        }
        int flags2 = (rotatingIndex + 37) % 128;
        rotatingIndexAlt = flags2;
        int flags3 = (rotatingIndexAlt + 99) % 128;
        rotatingIndex = flags3;
        if (flags3 % 2 != 0) {
            return 1;
        }
        int i = 68 / 0;
        return 1;
    }

    /**
     * Only enqueues an AgClosure5 carrying all arguments on the background handler and returns;
     * the report is built later and arrives through the callback.
     */
    public final synchronized void postEvent(String event, JSONObject properties, JSONObject additionalParams, boolean includeDeviceInfo, EventCallback callback) {
        handler.post(new AgClosure5(this, event, properties, additionalParams, includeDeviceInfo, callback));
        int flags = (rotatingIndex + 61) % 128;
        rotatingIndexAlt = flags;
        if (flags % 2 != 0) {
            int i = 54 / 0;
        }
    }

    /**
     * Enqueues an ArrayEventTask, which wraps the whole array in one report under "events"; unlike
     * postEvent this method is not synchronized.
     */
    public final void postEvents(JSONArray events, boolean sdkStatus, EventCallback callback) {
        handler.post(new ArrayEventTask(this, sdkStatus, events, callback));
        int flags = (rotatingIndex + 21) % 128;
        rotatingIndexAlt = flags;
        boolean z = flags % 2 != 0;
    }

    /**
     * Adds timing and identity fields to the object built by the parent class.
     */
    @Override
    public final JSONObject buildDeviceInfo(JSONObject event, boolean sdkStatus, boolean includeDeviceInfo, boolean isRdp) throws JSONException {
        long startTimeElapsed;
        long startTimeWall;
        // Both clocks are read together under the instance lock so the elapsed and wall values
        // describe the same moment.
        synchronized (this) {
            startTimeElapsed = TimeUtils.getElapsedTime();
            startTimeWall = TimeUtils.getTimestamp();
        }
        JSONObject result = super.buildDeviceInfo(event, sdkStatus, includeDeviceInfo, isRdp);
        try {
            // optLong gives 0 when eventTime is absent; the key is removed either way and replaced
            // by the fields below.
            long originalElapsed = result.optLong(EventKeys.eventTime);
            result.remove(EventKeys.eventTime);
            if (originalElapsed != 0) {
                // An event time moves both values back by the event's age: with elapsed 10000,
                // wall 500000 and eventTime 9400, the event's wall time is 500000 - 600 = 499400,
                // while the send moment is kept as sentElapsed and sentTs.
                long originalWall = startTimeWall - (startTimeElapsed - originalElapsed);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                int charPart = (elapsedRealtime < 0 ? -1 : elapsedRealtime == 0 ? 0 : 1) + 1317056209;
                result.put("sentElapsed", startTimeElapsed);
                result.put("sentTs", startTimeWall);
                startTimeElapsed = originalElapsed;
                startTimeWall = originalWall;
            }
            // Without an event time these hold the send moment itself.
            result.put("elapsed", startTimeElapsed);
            result.put("ts", startTimeWall);
            result.put("session", sessionId);
            result.put("type", eventType);
            result.put("index", resolvePendingIndex());
            // includeDeviceInfo only decides whether the last touch is attached; ArrayEventTask
            // passes false.
            if (includeDeviceInfo) {
                addLastTouch(result);
            }
        } catch (JSONException e) {
            Logger.errorUnchecked(decryptString("", 24 + ExpandableListView.getPackedPositionChild(0)).intern(), decryptString("", 24 + ExpandableListView.getPackedPositionGroup(0)).intern(), e);
        }
        return result;
    }

    /**
     * Reads the most recent touch from the ViewClickTracker singleton and stores its x, y, time
     * and elapsed time, packed by JsonUtils.createReport, under "lastTouch".
     */
    private synchronized void addLastTouch(JSONObject jSONObject) {
        int i1 = rotatingIndex;
        int flags = (i1 + 19) % 128;
        rotatingIndexAlt = flags;
        int flags2 = flags % 2;
        ClickData lastTouch = ViewClickTracker.getInstance().getLastTouch();
        JSONObject clickContainer = JsonUtils.createReport(lastTouch.getX(), lastTouch.getY(), lastTouch.getTime(), lastTouch.getElapsedTime());
        try {
            short keyPart1 = (short) KeyEvent.getDeadChar(0, 0);
            byte keyPart2 = (byte) (ImageFormat.getBitsPerPixel(0) + 1);
            int keyPart3 = 1317056203 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            jSONObject.put("lastTouch", clickContainer);
        } catch (JSONException e) {
            String keyPart5 = decryptString("", 22 - TextUtils.lastIndexOf("", '0', 0, 0)).intern();
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            short keyPart1 = (short) ((zoomControlsTimeout < 0 ? -1 : zoomControlsTimeout == 0 ? 0 : 1) - 1);
            byte keyPart2 = (byte) TextUtils.getOffsetBefore("", 0);
            int keyPart3 = 1317056195 - (byte) KeyEvent.getModifierMetaStateMask();
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            Logger.errorUnchecked(keyPart5, decodeStringFromPool(keyPart1, keyPart2, keyPart3, 1253632313 - (currentThreadTimeMillis < -1 ? -1 : currentThreadTimeMillis == -1 ? 0 : 1), -110 - Color.green(0)).intern(), e);
            return;
        }
        int flags3 = (rotatingIndex + 61) % 128;
        rotatingIndexAlt = flags3;
        if (flags3 % 2 != 0) {
        }
    }

    // Decodes character pairs with 16 TEA-style rounds, then keeps the first i characters.
    private static String decryptString(String str, int i) {
        String format;
        char[] toCharArray = (char[]) (str != null ? str.toCharArray() : str);
        // CounterLock.count is static, so the lock keeps concurrent calls from sharing one
        // position.
        synchronized (CounterLock.lock) {
            char[] cArr = new char[toCharArray.length];
            CounterLock.count = 0;
            char[] cArr2 = new char[2];
            // Works on two characters per step, so the input length is expected to be even; each
            // pair is decoded in cArr2 and copied to the same positions of cArr.
            while (CounterLock.count < toCharArray.length) {
                cArr2[0] = toCharArray[CounterLock.count];
                cArr2[1] = toCharArray[CounterLock.count + 1];
                // The round sum starts at 58224 and drops by 40503 per round; each round first
                // reduces the second character using the first, then the first using the second,
                // and the char casts keep every value to 16 bits.
                int encryptionSum = 58224;
                for (int counter = 0; counter < 16; counter++) {
                    cArr2[1] = (char) (cArr2[1] - (((((cArr2[0] << 4) + xorKeyA) ^ (cArr2[0] + encryptionSum)) ^ (((cArr2[0] >>> 5) + xorKeyB)))));
                    cArr2[0] = (char) (cArr2[0] - (((((cArr2[1] << 4) + xorKeyD) ^ (cArr2[1] + encryptionSum)) ^ (((cArr2[1] >>> 5) + xorKeyC)))));
                    encryptionSum -= 40503;
                }
                cArr[CounterLock.count] = cArr2[0];
                cArr[CounterLock.count + 1] = cArr2[1];
                CounterLock.count += 2;
            }
            format = new String(cArr, 0, i);
        }
        return format;
    }

    /**
     * xorKeyA to xorKeyD are the four round keys of decryptString; the other fields serve
     * decodeStringFromPool, with poolBaseIndex as its pool offset.
     */
    private static short[] shortPool;
    private static int charSeed = -1317056095;
    private static char xorKeyA = (char) 44496;
    private static char xorKeyB = (char) 29704;
    private static int poolBaseIndex = -1253632294;
    private static char xorKeyC = (char) 32444;
    private static char xorKeyD = (char) 60720;
    private static byte[] bytePool = new byte[]{};
    private static int stringKeyOffset = 109;

    // Rebuilds a string by walking the pool backwards and accumulating XOR-ed deltas.
    private static String decodeStringFromPool(short str, byte b, int i, int i2, int i3) {
        // Same steps as ArrayEventTask's decoder, but with this class's constants and
        // poolBaseIndex where that one uses xorIndexBase.
        String format;
        synchronized (DecodeBuffer.lock) {
            StringBuilder stringBuilder = new StringBuilder();
            // A sum of -1 means the length is read from the pool; a result of zero or less gives
            // an empty string.
            int keyIndex = i3 + stringKeyOffset;
            boolean isKeyIndexNegative = keyIndex == -1;
            if (isKeyIndexNegative) {
                if (bytePool != null) {
                    keyIndex = (byte) (bytePool[poolBaseIndex + i2] + stringKeyOffset);
                } else {
                    keyIndex = (short) (shortPool[poolBaseIndex + i2] + stringKeyOffset);
                }
            }
            if (keyIndex > 0) {
                DecodeBuffer.index = i2 + keyIndex - 2 + poolBaseIndex + (isKeyIndexNegative ? 1 : 0);
                DecodeBuffer.shift = b;
                // The first character comes from i + charSeed; each later one adds the XOR-ed pool
                // delta to the one before it.
                DecodeBuffer.current = (char) (i + charSeed);
                stringBuilder.append(DecodeBuffer.current);
                DecodeBuffer.previous = DecodeBuffer.current;
                DecodeBuffer.step = 1;
                while (DecodeBuffer.step < keyIndex) {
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
