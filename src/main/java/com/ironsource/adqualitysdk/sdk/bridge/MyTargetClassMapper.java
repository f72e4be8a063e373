package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.my.target.ads.BaseInterstitialAd;
import com.my.target.ads.InterstitialAd;
import com.my.target.ads.MyTargetView;
import com.my.target.ads.Reward;
import com.my.target.ads.RewardedAd;
import com.my.target.common.BaseAd;
import com.my.target.common.CustomParams;
import com.my.target.common.MyTargetActivity;
import com.my.target.common.MyTargetConfig;
import com.my.target.common.MyTargetManager;
import com.my.target.common.MyTargetVersion;
import com.my.target.common.models.AudioData;
import com.my.target.common.models.ImageData;
import com.my.target.common.models.VideoData;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MyTargetClassMapper extends BaseAdapter {
    // Counters that drive the parity-based branches below.
    private static int branchCounter;
    private static int branchSeed = 1;
    // Offset subtracted from every char by decodeShifted.
    private static int charOffset = 192;
    // Offset subtracted from every table entry by decodeTable.
    private static int tableOffset = 86;
    private static boolean useBytes = true;
    private static boolean useChars = true;
    private static char[] charTable = {};

    public MyTargetClassMapper(String str, AdRequest adRequest) {
        super(str, adRequest);
    }

    // Shifts each char, optionally rotates the result left by i2 and optionally reverses it.
    private static String decodeShifted(int i, int i2, boolean z, String str, int i3) {
        char[] charArray = str != null ? str.toCharArray() : null;
        synchronized (ShiftDecodeState.lock) {
            char[] cArr = new char[i];
            ShiftDecodeState.counter = 0;
            while (ShiftDecodeState.counter < i) {
                ShiftDecodeState.current = charArray[ShiftDecodeState.counter];
                cArr[ShiftDecodeState.counter] = (char) (ShiftDecodeState.current + i3);
                cArr[ShiftDecodeState.counter] = (char) (cArr[ShiftDecodeState.counter] - charOffset);
                ShiftDecodeState.counter++;
            }
            if (i2 > 0) {
                ShiftDecodeState.shift = i2;
                char[] cArr2 = new char[i];
                System.arraycopy(cArr, 0, cArr2, 0, i);
                System.arraycopy(cArr2, 0, cArr, i - ShiftDecodeState.shift, ShiftDecodeState.shift);
                System.arraycopy(cArr2, ShiftDecodeState.shift, cArr, 0, i - ShiftDecodeState.shift);
            }
            if (z) {
                char[] cArr3 = new char[i];
                ShiftDecodeState.counter = 0;
                while (ShiftDecodeState.counter < i) {
                    cArr3[ShiftDecodeState.counter] = cArr[(i - ShiftDecodeState.counter) - 1];
                    ShiftDecodeState.counter++;
                }
                cArr = cArr3;
            }
            String str2 = new String(cArr);
            return str2;
        }
    }

    // Maps each input value, read back to front, through charTable.
    private static String decodeTable(String str, int i, int[] iArr, String str2) {
        try {
            byte[] bytes = str2 != null ? str2.getBytes("") : null;
            char[] charArray = str != null ? str.toCharArray() : null;
            synchronized (PairLock.lock) {
                char[] cArr = charTable;
                int i2 = tableOffset;
                if (useBytes) {
                    PairLock.first = bytes.length;
                    char[] cArr2 = new char[PairLock.first];
                    PairLock.second = 0;
                    while (PairLock.second < PairLock.first) {
                        cArr2[PairLock.second] = (char) (cArr[bytes[(PairLock.first - 1) - PairLock.second] + i] - i2);
                        PairLock.second++;
                    }
                    String str3 = new String(cArr2);
                    return str3;
                }
                if (useChars) {
                    PairLock.first = charArray.length;
                    char[] cArr3 = new char[PairLock.first];
                    PairLock.second = 0;
                    while (PairLock.second < PairLock.first) {
                        cArr3[PairLock.second] = (char) (cArr[charArray[(PairLock.first - 1) - PairLock.second] - i] - i2);
                        PairLock.second++;
                    }
                    String str4 = new String(cArr3);
                    return str4;
                }
                PairLock.first = iArr.length;
                char[] cArr4 = new char[PairLock.first];
                PairLock.second = 0;
                while (PairLock.second < PairLock.first) {
                    cArr4[PairLock.second] = (char) (cArr[iArr[(PairLock.first - 1) - PairLock.second] - i] - i2);
                    PairLock.second++;
                }
                String str5 = new String(cArr4);
                return str5;
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    @Override
    public final String getSdkVersion() {
        boolean z = false;
        int i = branchSeed + 15;
        branchCounter = i % 128;
        if (i % 2 == 0) {
            z = true;
        }
        String str;
        try {
            if (z) {
                Field declaredField = MyTargetVersion.class.getDeclaredField(decodeShifted(TextUtils.getOffsetBefore("", 0) + 7, 1 - (ViewConfiguration.getKeyRepeatDelay() >> 16), true, "", 270 - View.MeasureSpec.getSize(0)).intern());
                str = (String) declaredField.get(null);
            } else {
                str = (String) MyTargetVersion.class.getDeclaredField(decodeShifted(66 >> TextUtils.getOffsetBefore("", 1), 1 % (ViewConfiguration.getKeyRepeatDelay() % 25), false, "", 22921 % View.MeasureSpec.getSize(0)).intern()).get(null);
            }
        } catch (Exception e) {
            try {
                return getRequest().getActivity(MyTargetVersion.class, decodeTable(null, TextUtils.lastIndexOf("", '0') + 128, null, "").intern());
            } catch (Exception e2) {
                return null;
            }
        }
        int i2 = branchSeed + 51;
        branchCounter = i2 % 128;
        if (i2 % 2 == 0) {
            return str;
        }
        Object[] objArr = null;
        int length = objArr.length;
        return str;
    }

    @Override
    final Class resolveClass(String str) {
        int c2 = -1;
        switch (str.hashCode()) {
            case -2103294848:
                if (str.equals(decodeShifted(MotionEvent.axisFromString("") + 10, TextUtils.getTrimmedLength("") + 6, true, "", 289 - View.resolveSize(0, 0)).intern())) {
                    c2 = 9;
                    break;
                }
                break;
            case -1850459313:
                if (str.equals(decodeShifted(View.getDefaultSize(0, 0) + 6, 5 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), false, "", 294 - View.combineMeasuredStates(0, 0)).intern())) {
                    c2 = 13;
                    break;
                }
                break;
            case -1766129765:
                if (str.equals(decodeTable(null, (ViewConfiguration.getLongPressTimeout() >> 16) + 127, null, "").intern())) {
                    c2 = 2;
                    break;
                }
                break;
            case -1282477456:
                if (str.equals(decodeShifted((byte) KeyEvent.getModifierMetaStateMask() + 16, 1 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), false, "", 292 - TextUtils.getOffsetAfter("", 0)).intern())) {
                    branchSeed = (branchCounter + 53) % 128;
                    c2 = 1;
                    break;
                }
                break;
            case -958537051: {
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                if (str.equals(decodeShifted((ViewConfiguration.getFadingEdgeLength() >> 16) + 9, 9 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1), false, "", 289 - KeyEvent.normalizeMetaState(0)).intern())) {
                    c2 = 7;
                    break;
                }
                break;
            }
            case -609786639:
                if (str.equals(decodeShifted(TextUtils.indexOf("", '0', 0, 0) + 11, (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 5, true, "", 289 - TextUtils.getTrimmedLength("")).intern())) {
                    branchSeed = (branchCounter + 65) % 128;
                    c2 = 14;
                    break;
                }
                break;
            case -498709917: {
                float length = PointF.length(0.0F, 0.0F);
                if (str.equals(decodeShifted(22 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), 19 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), false, "", View.getDefaultSize(0, 0) + 295).intern())) {
                    c2 = 12;
                    break;
                }
                break;
            }
            case -393802555: {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                float length = PointF.length(0.0F, 0.0F);
                if (str.equals(decodeShifted((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 17, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 17, true, "", Color.blue(0) + 292).intern())) {
                    c2 = 15;
                    break;
                }
                break;
            }
            case 65555862:
                if (str.equals(decodeShifted(20 - TextUtils.indexOf("", ""), 5 - (byte) KeyEvent.getModifierMetaStateMask(), true, "", TextUtils.indexOf("", "", 0) + 295).intern())) {
                    branchSeed = (branchCounter + 5) % 128;
                    c2 = 19;
                    break;
                }
                break;
            case 320151695: {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (str.equals(decodeShifted((ViewConfiguration.getTouchSlop() >> 8) + 14, 3 - (ViewConfiguration.getScrollBarSize() >> 8), true, "", (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 294).intern())) {
                    branchSeed = (branchCounter + 3) % 128;
                    c2 = 11;
                    break;
                }
                break;
            }
            case 421929408: {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                if (str.equals(decodeShifted(Color.red(0) + 18, TextUtils.getTrimmedLength("") + 9, false, "", (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 294).intern())) {
                    int i5 = branchSeed + 47;
                    branchCounter = i5 % 128;
                    c2 = i5 % 2 != 0 ? 110 : 10;
                    break;
                }
                break;
            }
            case 448638071:
                if (str.equals(decodeShifted(12 - KeyEvent.getDeadChar(0, 0), TextUtils.lastIndexOf("", '0', 0) + 7, false, "", ExpandableListView.getPackedPositionChild(0L) + 296).intern())) {
                    c2 = 16;
                    break;
                }
                break;
            case 487251537:
                if (str.equals(decodeShifted(14 - Color.alpha(0), 5 - (KeyEvent.getMaxKeyCode() >> 16), false, "", TextUtils.getCapsMode("", 0, 0) + 295).intern())) {
                    c2 = 5;
                    break;
                }
                break;
            case 544598087:
                if (str.equals(decodeShifted((ViewConfiguration.getKeyRepeatDelay() >> 16) + 37, 1 - Color.red(0), false, "", 291 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern())) {
                    c2 = 4;
                    break;
                }
                break;
            case 1125320581:
                if (str.equals(decodeShifted(Color.alpha(0) + 9, 5 - Color.red(0), true, "", 287 - View.MeasureSpec.getSize(0)).intern())) {
                    int i3 = branchSeed + 47;
                    branchCounter = i3 % 128;
                    c2 = i3 % 2 != 0 ? 108 : 8;
                    break;
                }
                break;
            case 1146816194:
                if (str.equals(decodeShifted(11 - TextUtils.indexOf("", '0', 0, 0), TextUtils.indexOf("", '0', 0) + 11, true, "", 342 - AndroidCharacter.getMirror('0')).intern())) {
                    c2 = 17;
                    break;
                }
                break;
            case 1413638316:
                if (str.equals(decodeShifted(16 - (ViewConfiguration.getWindowTouchSlop() >> 8), KeyEvent.normalizeMetaState(0) + 6, false, "", 295 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern())) {
                    c2 = 3;
                    break;
                }
                break;
            case 1955824356: {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (str.equals(decodeShifted(6 - KeyEvent.normalizeMetaState(0), Gravity.getAbsoluteGravity(0, 0) + 1, false, "", (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 287).intern())) {
                    c2 = 18;
                    break;
                }
                break;
            }
            case 1982630644:
                if (str.equals(decodeTable(null, Color.rgb(0, 0, 0) + 16777343, null, "").intern())) {
                    branchCounter = (branchSeed + 67) % 128;
                    c2 = 6;
                    break;
                }
                break;
            case 2040577055:
                if (str.equals(decodeShifted(14 - Color.alpha(0), 13 - Drawable.resolveOpacity(0, 0), false, "", (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 292).intern())) {
                    c2 = 0;
                    break;
                }
                break;
        }
        switch (c2) {
            case 0:
                return MyTargetConfig.class;
            case 1:
                return MyTargetManager.class;
            case 2:
                return MyTargetVersion.class;
            case 3:
            case 4:
                return MyTargetActivity.class;
            case 5:
                return MyTargetActivity.ActivityEngine.class;
            case 6:
                return BaseAd.class;
            case 7:
                return VideoData.class;
            case 8:
                return ImageData.class;
            case 9:
                return AudioData.class;
            case 10:
                return BaseInterstitialAd.class;
            case 11:
                return InterstitialAd.class;
            case 12:
                return InterstitialAd.InterstitialAdListener.class;
            case 13:
                return Reward.class;
            case 14:
                branchSeed = (branchCounter + 119) % 128;
                return RewardedAd.class;
            case 15:
                return RewardedAd.RewardedAdListener.class;
            case 16:
                return CustomParams.class;
            case 17:
                return MyTargetView.class;
            case 18:
                return MyTargetView.AdSize.class;
            case 19:
                return MyTargetView.MyTargetViewListener.class;
            default:
                return null;
        }
    }

    @Override
    final Map<String, BaseAdapter.JsFunction> getFunctions() {
        Map<String, BaseAdapter.JsFunction> hashMap = new HashMap<>();
        hashMap.put(decodeTable(null, 127 - KeyEvent.normalizeMetaState(0), null, "").intern(), new BaseAdapter.JsFunction() {
            @Override
            public final Object call(List<Object> list, Context2 context2) {
                return MyTargetClassMapper.getRewardType((Reward) list.get(0));
            }
        });
        int i = branchSeed + 69;
        branchCounter = i % 128;
        if (i % 2 != 0) {
            int length = 56 / 0;
        }
        return hashMap;
    }

    private static String getRewardType(Reward reward) {
        int i = branchSeed + 83;
        branchCounter = i % 128;
        String str = reward.type;
        int i2 = branchCounter + 69;
        branchSeed = i2 % 128;
        if (i2 % 2 == 0) {
            int length = 94 / 0;
        }
        return str;
    }
}
