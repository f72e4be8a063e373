package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class PrefsReader {
    private static String storedValue;
    private static long cipherKey;
    private static char[] encodedChars;
    private static String platformMarker;

    static {
        initCipher();
        storedValue = null;
        platformMarker = null;
    }

    public static String getStoredValue(Context context) {
        if (storedValue == null) {
            if (platformMarker == null) {
                // The marker depends on whether the class can be loaded.
                try {
                    Class.forName(decode((char) TextUtils.indexOf("", ""), ViewConfiguration.getMaximumFlingVelocity() >> 16, 25 - (android.os.Process.myPid() >> 22)).intern());
                    float length = PointF.length(0.0F, 0.0F);
                    platformMarker = decode((char) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 24789), Color.rgb(0, 0, 0) + 16777241, ImageFormat.getBitsPerPixel(0) + 5).intern();
                } catch (Throwable th2) {
                    platformMarker = decode((char) (36245 - android.os.Process.getGidForName("")), (ViewConfiguration.getJumpTapTimeout() >> 16) + 29, View.combineMeasuredStates(0, 0) + 5).intern();
                }
            }
            char key = (char) (24789 - (KeyEvent.getMaxKeyCode() >> 16));
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            if (platformMarker.equals(decode(key, 24 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1), 4 - TextUtils.indexOf("", "")).intern())) {
                storedValue = context.getSharedPreferences(decode((char) View.MeasureSpec.getSize(0), (ViewConfiguration.getScrollDefaultDelay() >> 16) + 34, Color.red(0) + 8).intern(), 0).getString(decode((char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 11652), 42 - TextUtils.getTrimmedLength(""), 4 - Color.blue(0)).intern(), null);
            }
        }
        return storedValue;
    }

    static void initCipher() {
        encodedChars = new char[]{};
        cipherKey = -548664358077869302L;
    }

    private static String decode(char key, int offset, int length) {
        String r;
        synchronized (DecodeState.lock) {
            char[] cArr = new char[length];
            DecodeState.index = 0;
            while (DecodeState.index < length) {
                cArr[DecodeState.index] = (char) (int) (encodedChars[DecodeState.index + offset] ^ DecodeState.index * cipherKey ^ key);
                DecodeState.index++;
            }
            r = new String(cArr);
        }
        return r;
    }

}
