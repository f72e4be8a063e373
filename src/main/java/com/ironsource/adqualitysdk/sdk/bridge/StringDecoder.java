/*
 * Rebuilds a set of public string constants once, at class initialization, from a packed character
 * table, and also holds fixed report-key constants for other classes. The static block first calls
 * loadTable to fill table and key, then for each entry computes a mask, a start offset and a
 * length from platform calls with zero or empty arguments, passes them to decode and interns the
 * result into a static field. decode reads one run of the table and XORs each character under a
 * shared lock. The order matters: table and key must be set before the first decode. A final seed
 * check decides whether initialization ends by throwing.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.nio.ByteBuffer;

/**
 * The class holds only static members. The JVM runs its static block once, on first use, and makes
 * other threads wait until it finishes. An exception escaping that block makes the class unusable
 * from then on: the first access sees ExceptionInInitializerError and later ones
 * NoClassDefFoundError.
 */
public final class StringDecoder {
    /**
     * Read once near the end of the static block. With the value 1 it gives nextState 62, which
     * decides the final branch there.
     */
    private static int flowSeed = 1;
    /**
     * Stays 0 until loadTable assigns it. decode multiplies it by the character position, so the
     * character at position 0 of every entry is never changed by it.
     */
    private static long key = 0;
    /**
     * Filled by loadTable with 1899 characters. decode reads table[offset] up to table[offset +
     * length - 1], so every offset/length pair built below must stay within that size.
     */
    private static char[] table = null;
    // Constants that other classes read.
    public static final String DATA_KEY = "data";
    public static final String STRIPPED_KEY = "internal";
    /**
     * These "= null" initializers run in textual order before the static block below, so the
     * declarations must stay above it. If moved below, they would run after decoding and reset the
     * fields to null. In the block, the number in a name matches the computed offset where traced;
     * for example textAt47 gets offset 47.
     */
    public static String textAt0 = null;
    public static String textAt47 = null;
    public static String textAt95 = null;
    public static String textAt143 = null;
    public static String textAt191 = null;
    public static String textAt239 = null;
    public static String textAt289 = null;
    public static String textAt566 = null;
    public static String textAt614 = null;
    public static String textAt710 = null;
    public static String textAt723 = null;
    public static String textAt731 = null;
    public static String textAt741 = null;
    public static String textAt749 = null;
    public static String textAt760 = null;
    public static String textAt764 = null;
    public static String textAt768 = null;
    public static String textAt772 = null;
    public static String textAt774 = null;
    public static String textAt776 = null;
    public static String textAt779 = null;
    public static String textAt792 = null;
    public static String textAt805 = null;
    public static String textAt814 = null;
    public static String textAt822 = null;
    public static String textAt829 = null;
    public static String textAt837 = null;
    public static String textAt845 = null;
    public static String textAt854 = null;
    public static String textAt860 = null;
    public static String textAt867 = null;
    public static String textAt873 = null;
    public static String textAt880 = null;
    public static String textAt886 = null;
    public static String textAt893 = null;
    public static String textAt899 = null;
    public static String textAt906 = null;
    public static String textAt912 = null;
    public static String textAt918 = null;
    public static String textAt924 = null;
    public static String textAt930 = null;
    public static String textAt944 = null;
    public static String textAt958 = null;
    public static String textAt969 = null;
    public static String textAt971 = null;
    public static String textAt977 = null;
    public static String textAt983 = null;
    public static String textAt991 = null;
    public static String textAt1000 = null;
    public static String textAt1006 = null;
    public static String textAt1012 = null;
    public static String textAt1017 = null;
    public static String textAt1022 = null;
    public static String textAt1027 = null;
    public static String textAt1032 = null;
    public static String textAt1041 = null;
    public static String textAt1048 = null;
    public static String textAt1054 = null;
    public static String textAt1058 = null;
    public static String textAt1062 = null;
    public static String textAt1072 = null;
    public static String textAt1077 = null;
    public static String textAt1084 = null;
    public static String textAt1090 = null;
    public static String textAt1097 = null;
    public static String textAt1100 = null;
    public static String textAt1122 = null;
    public static String textAt1145 = null;
    public static String textAt1162 = null;
    public static String textAt1185 = null;
    public static String textAt1207 = null;
    public static String textAt1221 = null;
    public static String textAt1236 = null;
    public static String textAt1254 = null;
    public static String textAt1271 = null;
    public static String textAt1287 = null;
    public static String textAt1314 = null;
    public static String textAt1330 = null;
    public static String textAt1344 = null;
    public static String textAt1360 = null;
    public static String textAt1412 = null;
    public static String textAt1430 = null;
    public static String textAt1448 = null;
    public static String textAt1468 = null;
    public static String textAt1484 = null;
    public static String textAt1505 = null;
    /**
     * Its static-block call computes the same mask, offset 1448 and length 20 as textAt1448's. It
     * therefore holds the same characters, and after intern() the very same String instance.
     */
    public static String textAt1448Alias = null;
    public static String textAt1523 = null;
    public static String textAt1545 = null;
    public static String textAt1565 = null;
    public static String textAt1584 = null;
    public static String textAt1604 = null;
    public static String textAt1615 = null;
    public static String textAt1625 = null;
    public static String textAt1636 = null;
    public static String textAt1647 = null;
    public static String textAt1658 = null;
    public static String textAt1669 = null;
    public static String textAt1682 = null;
    public static String textAt1813 = null;
    public static String textAt1822 = null;
    public static String textAt1831 = null;
    public static String textAt1841 = null;
    public static String textAt1851 = null;
    public static String textAt1855 = null;
    public static String textAt1859 = null;
    public static String textAt1864 = null;
    public static String textAt1869 = null;
    public static String textAt1874 = null;
    public static String textAt1878 = null;
    public static String textAt1883 = null;
    public static String textAt1887 = null;
    public static String textAt1895 = null;
    /**
     * Written only by the static block, as nextState % 128, which is 62 with the current seed. No
     * shown code reads it.
     */
    private static int flowState = 0;

    static {
        // Must run before any decode call. Until then table is null and key is 0, and the first
        // table access would throw NullPointerException.
        loadTable();
        char mask0 = (char) TextUtils.indexOf("", "", 0);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // The nested ternary is a three-way sign: -1, 0 or 1. elapsedRealtime is positive once the
        // device has booted, so the offset is 1 - 1 = 0. TextUtils.lastIndexOf("", '0') finds
        // nothing and returns -1, giving length 47. This entry covers table[0..46].
        textAt0 = decode(mask0, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1,
                TextUtils.lastIndexOf("", '0') + 48).intern();
        // lastIndexOf on an empty string returns -1, so the offset is 47. resolveSizeAndState(0,
        // 0, 0) yields 0, so the length is 48. The run ends at 94, right before the next entry's
        // offset 95.
        textAt47 = decode((char) (60664 - KeyEvent.normalizeMetaState(0)), TextUtils.lastIndexOf("", '0', 0) + 48,
                48 - View.resolveSizeAndState(0, 0, 0)).intern();
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // A packed child position carries its type flag in the sign bit, so its sign is -1 and the
        // mask is 39. Thread CPU time is compared with -1, not 0; since it is never negative, the
        // sign is 1 and the offset 95. myTid() >> 22 is 0 for any thread id below 4194304, so the
        // length is 48.
        textAt95 = decode((char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 40),
                (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 94,
                (android.os.Process.myTid() >> 22) + 48).intern();
        long currentThreadTimeMillis1 = SystemClock.currentThreadTimeMillis();
        // Shifting a small ViewConfiguration value right by 16 gives 0 for anything under 65536,
        // so the offset is 143. Color.argb(0, 0, 0, 0) is 0, so the length is 48, covering
        // 143..190.
        textAt143 = decode((char) (54494 - (currentThreadTimeMillis1 < -1L ? -1 : currentThreadTimeMillis1 == -1L ? 0 : 1)),
                143 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), Color.argb(0, 0, 0, 0) + 48).intern();
        // getGidForName("") returns -1 when no group has that name, giving offset 190 + 1 = 191.
        // The same shift idiom keeps the length at 48.
        textAt191 = decode((char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                190 - android.os.Process.getGidForName(""), (android.os.Process.myTid() >> 22) + 48).intern();
        // Color.red(0) is 0, so the offset is 239. A zero shift result gives length 50, ending at
        // 288 just before the next offset.
        textAt239 = decode((char) (49124 - (ViewConfiguration.getTapTimeout() >> 16)), 239 - Color.red(0),
                (ViewConfiguration.getFadingEdgeLength() >> 16) + 50).intern();
        // With getGidForName("") at -1, the offset is 290 - 1 = 289. The length is 58 when the
        // double-tap timeout shifts to 0.
        textAt289 = decode((char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 9643),
                android.os.Process.getGidForName("") + 290, 58 - (ViewConfiguration.getDoubleTapTimeout() >> 16))
                .intern();
        long elapsedRealtime1 = SystemClock.elapsedRealtime();
        decode((char) ((elapsedRealtime1 < 0L ? -1 : elapsedRealtime1 == 0L ? 0 : 1) + 37266),
                (ViewConfiguration.getPressedStateDuration() >> 16) + 347,
                44 - ExpandableListView.getPackedPositionGroup(0L)).intern();
        char mask391 = (char) (Color.red(0) + 56772);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        decode(mask391, (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 390,
                android.os.Process.getGidForName("") + 50).intern();
        char mask440 = (char) (49224 - KeyEvent.normalizeMetaState(0));
        int offset440 = 440 - ExpandableListView.getPackedPositionType(0L);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        decode(mask440, offset440, 44 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)).intern();
        decode((char) Color.red(0), 483 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                (KeyEvent.getMaxKeyCode() >> 16) + 42).intern();
        decode((char) (View.resolveSize(0, 0) + 24598), 524 - android.os.Process.getGidForName(""),
                41 - KeyEvent.normalizeMetaState(0)).intern();
        char mask566 = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 59574);
        float complexToFloat = TypedValue.complexToFloat(0);
        // TypedValue.complexToFloat(0) is 0.0, so the float sign is 0 and the offset 566.
        // TextUtils.indexOf("", '0', 0) returns -1, giving length 48, which ends at 613, just
        // before textAt614.
        textAt566 = decode(mask566, 566 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                TextUtils.indexOf("", '0', 0) + 49).intern();
        // getOffsetBefore("", 0) returns 0 and Color.alpha(0) is 0, so this entry spans 614..661.
        textAt614 = decode((char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 76), 614 - TextUtils.getOffsetBefore("", 0),
                Color.alpha(0) + 48).intern();
        char mask662 = (char) (Color.red(0) + 61141);
        int offset662 = 662 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        float complexToFloat1 = TypedValue.complexToFloat(0);
        decode(mask662, offset662, 48 - (complexToFloat1 > 0.0F ? 1 : complexToFloat1 == 0.0F ? 0 : -1)).intern();
        // myPid() >> 22 is 0 for ordinary process ids and MeasureSpec.getSize(0) is 0. That gives
        // 13 characters, 710..722.
        textAt710 = decode((char) (ViewConfiguration.getKeyRepeatDelay() >> 16), 710 - (android.os.Process.myPid() >> 22),
                View.MeasureSpec.getSize(0) + 13).intern();
        // indexOf on an empty string returns -1, so the offset is 722 + 1 = 723. With
        // getGidForName("") at -1, the length is 8, ending before 731.
        textAt723 = decode((char) (android.os.Process.getGidForName("") + 52369), 722 - TextUtils.indexOf("", '0', 0, 0),
                android.os.Process.getGidForName("") + 9).intern();
        char mask731 = (char) (7988 - Drawable.resolveOpacity(0, 0));
        float length = PointF.length(0.0F, 0.0F);
        // PointF.length(0, 0) is 0.0, so the sign adds nothing and the offset stays 731.
        // getOffsetBefore("", 0) is 0, making the length 10.
        textAt731 = decode(mask731, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 731, TextUtils.getOffsetBefore("", 0) + 10)
                .intern();
        // The mask is -1 + 1 = 0 from the failed indexOf. Both shifted fade durations are 0, so
        // the entry is 741..748.
        textAt741 = decode((char) (TextUtils.indexOf("", '0', 0, 0) + 1),
                741 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                8 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern();
        textAt749 = decode((char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 41755),
                TextUtils.lastIndexOf("", '0', 0, 0) + 750, 11 - (ViewConfiguration.getDoubleTapTimeout() >> 16))
                .intern();
        // '0' has no mirrored counterpart, so getMirror('0') returns '0', that is 48. The offset
        // is then 808 - 48 = 760, and Color.blue(0) keeps the length at 4.
        textAt760 = decode((char) (31940 - TextUtils.indexOf("", "", 0, 0)), 808 - AndroidCharacter.getMirror('0'),
                Color.blue(0) + 4).intern();
        char mask764 = (char) (View.getDefaultSize(0, 0) + 23492);
        int offset764 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 764;
        long currentThreadTimeMillis2 = SystemClock.currentThreadTimeMillis();
        // Thread time is compared with -1, so the sign is 1 and the length 4. This covers
        // 764..767.
        textAt764 = decode(mask764, offset764, 5 - (currentThreadTimeMillis2 < -1L ? -1 : currentThreadTimeMillis2 == -1L ? 0 : 1)).intern();
        char mask768 = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        long packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0, 0);
        // Elapsed CPU time is positive, so the offset is 767 + 1 = 768. The negative packed child
        // position gives length -1 + 5 = 4.
        textAt768 = decode(mask768, (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 767,
                (packedPositionForChild1 < 0L ? -1 : packedPositionForChild1 == 0L ? 0 : 1) + 5).intern();
        textAt772 = decode((char) (TextUtils.lastIndexOf("", '0') + 1), 772 - TextUtils.getOffsetAfter("", 0),
                2 - TextUtils.indexOf("", "", 0, 0)).intern();
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        float maxVolume = AudioTrack.getMaxVolume();
        // AudioTrack.getMaxVolume() is 1.0, so the offset is 773 + 1 = 774. With getGidForName("")
        // at -1, the length is 2, ending before 776.
        textAt774 = decode((char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 773, 1 - android.os.Process.getGidForName(""))
                .intern();
        char mask776 = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
        float minVolume = AudioTrack.getMinVolume();
        // AudioTrack.getMinVolume() is 0.0, so the offset stays 776. getCapsMode with no requested
        // modes returns 0, giving length 3.
        textAt776 = decode(mask776, 776 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), TextUtils.getCapsMode("", 0, 0) + 3)
                .intern();
        textAt779 = decode((char) (TextUtils.indexOf("", '0', 0, 0) + 64373), 779 - View.MeasureSpec.getMode(0),
                Color.blue(0) + 13).intern();
        textAt792 = decode((char) (14316 - Color.argb(0, 0, 0, 0)), 792 - KeyEvent.getDeadChar(0, 0),
                (android.os.Process.myPid() >> 22) + 13).intern();
        // The (char) cast keeps only the low 16 bits of an int, so a negative mask would wrap, for
        // example -1 to 65535. Here indexOf returns -1, so the mask is -1 - (-1) = 0.
        textAt805 = decode((char) (-1 - TextUtils.indexOf("", '0', 0, 0)), KeyEvent.normalizeMetaState(0) + 805,
                9 - View.MeasureSpec.getSize(0)).intern();
        char mask814 = (char) (Drawable.resolveOpacity(0, 0) + 14720);
        int offset814 = 814 - (android.os.Process.myTid() >> 22);
        float complexToFloat2 = TypedValue.complexToFloat(0);
        textAt814 = decode(mask814, offset814, (complexToFloat2 > 0.0F ? 1 : complexToFloat2 == 0.0F ? 0 : -1) + 8).intern();
        char mask822 = (char) (61702 - TextUtils.getOffsetAfter("", 0));
        long uptimeMillis = SystemClock.uptimeMillis();
        textAt822 = decode(mask822, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 821,
                (byte) KeyEvent.getModifierMetaStateMask() + 8).intern();
        textAt829 = decode((char) View.combineMeasuredStates(0, 0), 829 - ExpandableListView.getPackedPositionGroup(0L),
                KeyEvent.normalizeMetaState(0) + 8).intern();
        float minVolume1 = AudioTrack.getMinVolume();
        textAt837 = decode((char) (minVolume1 > 0.0F ? 1 : minVolume1 == 0.0F ? 0 : -1),
                (android.os.Process.myTid() >> 22) + 837, 8 - Color.red(0)).intern();
        textAt845 = decode((char) ExpandableListView.getPackedPositionType(0L), View.MeasureSpec.getMode(0) + 845,
                (ViewConfiguration.getEdgeSlop() >> 16) + 9).intern();
        textAt854 = decode((char) (23160 - (ViewConfiguration.getFadingEdgeLength() >> 16)),
                854 - ExpandableListView.getPackedPositionGroup(0L), Drawable.resolveOpacity(0, 0) + 6).intern();
        textAt860 = decode((char) (TextUtils.lastIndexOf("", '0') + 1), 859 - TextUtils.indexOf("", '0', 0),
                7 - (ViewConfiguration.getScrollBarSize() >> 8)).intern();
        textAt867 = decode((char) View.MeasureSpec.getMode(0), 867 - View.MeasureSpec.makeMeasureSpec(0, 0),
                6 - Drawable.resolveOpacity(0, 0)).intern();
        long packedPositionForChild2 = ExpandableListView.getPackedPositionForChild(0, 0);
        long packedPositionForChild3 = ExpandableListView.getPackedPositionForChild(0, 0);
        textAt873 = decode((char) ((packedPositionForChild2 < 0L ? -1 : packedPositionForChild2 == 0L ? 0 : 1) + 1),
                (packedPositionForChild3 < 0L ? -1 : packedPositionForChild3 == 0L ? 0 : 1) + 874,
                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 7).intern();
        char mask880 = (char) (KeyEvent.getDeadChar(0, 0) + 4960);
        float length1 = PointF.length(0.0F, 0.0F);
        textAt880 = decode(mask880, (length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1) + 880, 5 - TextUtils.lastIndexOf("", '0', 0))
                .intern();
        textAt886 = decode((char) (ViewConfiguration.getJumpTapTimeout() >> 16), 886 - TextUtils.getCapsMode("", 0, 0),
                7 - View.combineMeasuredStates(0, 0)).intern();
        textAt893 = decode((char) ((byte) KeyEvent.getModifierMetaStateMask() + 20383),
                893 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                6 - ExpandableListView.getPackedPositionGroup(0L)).intern();
        float minVolume2 = AudioTrack.getMinVolume();
        char mask899 = (char) (minVolume2 > 0.0F ? 1 : minVolume2 == 0.0F ? 0 : -1);
        int offset899 = ExpandableListView.getPackedPositionType(0L) + 899;
        long elapsedCpuTime1 = android.os.Process.getElapsedCpuTime();
        textAt899 = decode(mask899, offset899, (elapsedCpuTime1 < 0L ? -1 : elapsedCpuTime1 == 0L ? 0 : 1) + 6).intern();
        textAt906 = decode((char) (TextUtils.indexOf("", "", 0, 0) + 54642), ExpandableListView.getPackedPositionType(0L) + 906,
                (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 6).intern();
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        textAt912 = decode((char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 912, (android.os.Process.myTid() >> 22) + 6).intern();
        // In Java, + binds tighter than >>, so this is (priority + 20) >> 6. Thread priorities run
        // from -20 to 19, so the sum is 0..39 and shifts to 0. That leaves the mask at 15197 and
        // the offset at 917 + 1 = 918.
        textAt918 = decode((char) (15197 - (android.os.Process.getThreadPriority(0) + 20 >> 6)),
                917 - TextUtils.lastIndexOf("", '0', 0), 6 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern();
        textAt924 = decode((char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 59431),
                923 - ExpandableListView.getPackedPositionChild(0L), 5 - TextUtils.lastIndexOf("", '0', 0)).intern();
        // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which is -16777216, so the mask is 0.
        // The negative packed child sign makes the offset 929 + 1 = 930. The positive action-key
        // timeout makes the length 14, ending at 943.
        char mask930 = (char) (-16777216 - Color.rgb(0, 0, 0));
        long packedPositionForChild4 = ExpandableListView.getPackedPositionForChild(0, 0);
        long globalActionKeyTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout();
        textAt930 = decode(mask930, 929 - (packedPositionForChild4 < 0L ? -1 : packedPositionForChild4 == 0L ? 0 : 1),
                15 - (globalActionKeyTimeout1 < 0L ? -1 : globalActionKeyTimeout1 == 0L ? 0 : 1)).intern();
        textAt944 = decode((char) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                944 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), View.combineMeasuredStates(0, 0) + 14).intern();
        float complexToFraction1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        textAt958 = decode((char) (complexToFraction1 > 0.0F ? 1 : complexToFraction1 == 0.0F ? 0 : -1),
                View.combineMeasuredStates(0, 0) + 958, KeyEvent.normalizeMetaState(0) + 11).intern();
        char mask969 = (char) (27020 - (ViewConfiguration.getTapTimeout() >> 16));
        int offset969 = 969 - Gravity.getAbsoluteGravity(0, 0);
        long globalActionKeyTimeout2 = ViewConfiguration.getGlobalActionKeyTimeout();
        // Gravity.getAbsoluteGravity(0, 0) is 0, so the offset is 969. The timeout sign of 1 gives
        // length 2, covering 969..970.
        textAt969 = decode(mask969, offset969, (globalActionKeyTimeout2 < 0L ? -1 : globalActionKeyTimeout2 == 0L ? 0 : 1) + 1).intern();
        long globalActionKeyTimeout3 = ViewConfiguration.getGlobalActionKeyTimeout();
        long globalActionKeyTimeout4 = ViewConfiguration.getGlobalActionKeyTimeout();
        // Both timeout signs are 1, so the mask is 59506 and the offset 972 - 1 = 971.
        textAt971 = decode((char) (59507 - (globalActionKeyTimeout3 < 0L ? -1 : globalActionKeyTimeout3 == 0L ? 0 : 1)),
                972 - (globalActionKeyTimeout4 < 0L ? -1 : globalActionKeyTimeout4 == 0L ? 0 : 1),
                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 6).intern();
        float maxVolume1 = AudioTrack.getMaxVolume();
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // Scroll friction is a small positive float, so the offset is 978 - 1 = 977. The max
        // volume of 1.0 lowers the mask by one.
        textAt977 = decode((char) (24120 - (maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1)),
                978 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                (ViewConfiguration.getEdgeSlop() >> 16) + 6).intern();
        textAt983 = decode((char) (50826 - View.resolveSize(0, 0)), 983 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                Color.blue(0) + 8).intern();
        textAt991 = decode((char) (ExpandableListView.getPackedPositionGroup(0L) + 52205), Color.green(0) + 991,
                TextUtils.lastIndexOf("", '0', 0, 0) + 10).intern();
        long globalActionKeyTimeout5 = ViewConfiguration.getGlobalActionKeyTimeout();
        textAt1000 = decode((char) (45232 - (globalActionKeyTimeout5 < 0L ? -1 : globalActionKeyTimeout5 == 0L ? 0 : 1)),
                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1000,
                6 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern();
        textAt1006 = decode((char) View.MeasureSpec.makeMeasureSpec(0, 0),
                1006 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                6 - (ViewConfiguration.getEdgeSlop() >> 16)).intern();
        // MotionEvent.axisFromString("") returns -1 for an unknown axis name, giving offset 1011 +
        // 1 = 1012.
        textAt1012 = decode((char) (59142 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)),
                1011 - MotionEvent.axisFromString(""), (ViewConfiguration.getPressedStateDuration() >> 16) + 5).intern();
        float minVolume3 = AudioTrack.getMinVolume();
        // Adding back the -16777216 from Color.rgb(0, 0, 0) gives offset -16776199 + 16777216 =
        // 1017. The length is 5, ending before 1022.
        textAt1017 = decode((char) (minVolume3 > 0.0F ? 1 : minVolume3 == 0.0F ? 0 : -1), -16776199 - Color.rgb(0, 0, 0),
                5 - Color.red(0)).intern();
        char mask1022 = (char) (KeyEvent.normalizeMetaState(0) + 7822);
        long elapsedRealtime2 = SystemClock.elapsedRealtime();
        textAt1022 = decode(mask1022, (elapsedRealtime2 < 0L ? -1 : elapsedRealtime2 == 0L ? 0 : 1) + 1021,
                5 - TextUtils.indexOf("", "")).intern();
        textAt1027 = decode((char) (ViewConfiguration.getTapTimeout() >> 16),
                1027 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                5 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern();
        char mask1032 = (char) (24584 - (android.os.Process.myTid() >> 22));
        // ImageFormat.getBitsPerPixel returns -1 for format 0, so the offset is 1031 + 1 = 1032.
        // Uptime is positive, making the length 10 - 1 = 9, which ends before 1041.
        int offset1032 = 1031 - ImageFormat.getBitsPerPixel(0);
        long uptimeMillis1 = SystemClock.uptimeMillis();
        textAt1032 = decode(mask1032, offset1032, 10 - (uptimeMillis1 < 0L ? -1 : uptimeMillis1 == 0L ? 0 : 1)).intern();
        textAt1041 = decode((char) (5948 - View.resolveSize(0, 0)), TextUtils.indexOf("", '0', 0) + 1042,
                TextUtils.getCapsMode("", 0, 0) + 7).intern();
        textAt1048 = decode((char) (android.os.Process.myTid() >> 22), 1047 - TextUtils.indexOf("", '0', 0, 0),
                6 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern();
        char mask1054 = (char) (ViewConfiguration.getScrollBarSize() >> 8);
        long packedPositionForGroup1 = ExpandableListView.getPackedPositionForGroup(0);
        // A packed group position for group 0 is 0, so its sign is 0 and the offset 1054. The
        // failed indexOf gives length 3 - (-1) = 4.
        textAt1054 = decode(mask1054, 1054 - (packedPositionForGroup1 < 0L ? -1 : packedPositionForGroup1 == 0L ? 0 : 1),
                3 - TextUtils.indexOf("", '0', 0, 0)).intern();
        char mask1058 = (char) (ViewConfiguration.getScrollBarSize() >> 8);
        int offset1058 = Color.argb(0, 0, 0, 0) + 1058;
        float maxVolume2 = AudioTrack.getMaxVolume();
        textAt1058 = decode(mask1058, offset1058, (maxVolume2 > 0.0F ? 1 : maxVolume2 == 0.0F ? 0 : -1) + 3).intern();
        char mask1062 = (char) ExpandableListView.getPackedPositionType(0L);
        int offset1062 = 1061 - TextUtils.lastIndexOf("", '0', 0);
        float complexToFraction2 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        textAt1062 = decode(mask1062, offset1062, 10 - (complexToFraction2 > 0.0F ? 1 : complexToFraction2 == 0.0F ? 0 : -1)).intern();
        char mask1072 = (char) (27145 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
        int offset1072 = View.resolveSize(0, 0) + 1072;
        long zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout();
        textAt1072 = decode(mask1072, offset1072, 6 - (zoomControlsTimeout1 < 0L ? -1 : zoomControlsTimeout1 == 0L ? 0 : 1)).intern();
        char mask1077 = (char) (3921 - Color.alpha(0));
        int offset1077 = TextUtils.getOffsetBefore("", 0) + 1077;
        long uptimeMillis2 = SystemClock.uptimeMillis();
        textAt1077 = decode(mask1077, offset1077, 8 - (uptimeMillis2 < 0L ? -1 : uptimeMillis2 == 0L ? 0 : 1)).intern();
        textAt1084 = decode((char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1), 1083 - TextUtils.lastIndexOf("", '0', 0, 0),
                5 - TextUtils.lastIndexOf("", '0')).intern();
        long globalActionKeyTimeout6 = ViewConfiguration.getGlobalActionKeyTimeout();
        // As with the black-colour trick above, -16776126 + 16777216 gives offset 1090.
        // combineMeasuredStates(0, 0) is 0, so the length is 7, ending before 1097.
        textAt1090 = decode((char) ((globalActionKeyTimeout6 < 0L ? -1 : globalActionKeyTimeout6 == 0L ? 0 : 1) + 41136),
                -16776126 - Color.rgb(0, 0, 0), 7 - View.combineMeasuredStates(0, 0)).intern();
        // getTrimmedLength("") is 0, so the length is 3.
        textAt1097 = decode((char) (52137 - (ViewConfiguration.getJumpTapTimeout() >> 16)), 1097 - KeyEvent.getDeadChar(0, 0),
                TextUtils.getTrimmedLength("") + 3).intern();
        textAt1100 = decode((char) View.resolveSize(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0) + 1100,
                5 - TextUtils.getOffsetAfter("", 0)).intern();
        long globalActionKeyTimeout7 = ViewConfiguration.getGlobalActionKeyTimeout();
        decode((char) (1 - (globalActionKeyTimeout7 < 0L ? -1 : globalActionKeyTimeout7 == 0L ? 0 : 1)),
                TextUtils.lastIndexOf("", '0') + 1106, KeyEvent.keyCodeFromString("") + 17).intern();
        textAt1122 = decode((char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 33934),
                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1122, 23 - (ViewConfiguration.getTouchSlop() >> 8))
                .intern();
        textAt1145 = decode((char) (57350 - AndroidCharacter.getMirror('0')), 1145 - View.MeasureSpec.getMode(0),
                (ViewConfiguration.getPressedStateDuration() >> 16) + 17).intern();
        textAt1162 = decode((char) (android.os.Process.myTid() >> 22), (byte) KeyEvent.getModifierMetaStateMask() + 1163,
                (ViewConfiguration.getLongPressTimeout() >> 16) + 23).intern();
        textAt1185 = decode((char) (17183 - View.combineMeasuredStates(0, 0)), 1185 - View.MeasureSpec.getMode(0),
                22 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern();
        textAt1207 = decode((char) (View.resolveSizeAndState(0, 0, 0) + 47585),
                1207 - (ViewConfiguration.getScrollDefaultDelay() >> 16), View.combineMeasuredStates(0, 0) + 14)
                .intern();
        textAt1221 = decode((char) (10038 - KeyEvent.getDeadChar(0, 0)), TextUtils.indexOf("", "", 0) + 1221,
                14 - TextUtils.indexOf("", '0')).intern();
        float complexToFraction3 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        textAt1236 = decode((char) (31467 - (complexToFraction3 > 0.0F ? 1 : complexToFraction3 == 0.0F ? 0 : -1)),
                (android.os.Process.myPid() >> 22) + 1236, TextUtils.getCapsMode("", 0, 0) + 18).intern();
        char mask1254 = (char) (34536 - KeyEvent.normalizeMetaState(0));
        float scrollFriction1 = ViewConfiguration.getScrollFriction();
        textAt1254 = decode(mask1254, (scrollFriction1 > 0.0F ? 1 : scrollFriction1 == 0.0F ? 0 : -1) + 1253,
                (KeyEvent.getMaxKeyCode() >> 16) + 17).intern();
        long currentThreadTimeMillis3 = SystemClock.currentThreadTimeMillis();
        textAt1271 = decode((char) (21707 - (currentThreadTimeMillis3 < -1L ? -1 : currentThreadTimeMillis3 == -1L ? 0 : 1)),
                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1271, 16 - Color.red(0)).intern();
        textAt1287 = decode((char) (30263 - TextUtils.getOffsetBefore("", 0)),
                (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1287, KeyEvent.getDeadChar(0, 0) + 14).intern();
        decode((char) (AndroidCharacter.getMirror('0') + 4501), 1301 - TextUtils.getOffsetAfter("", 0),
                13 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern();
        textAt1314 = decode((char) (View.MeasureSpec.getSize(0) + 17572), (android.os.Process.myTid() >> 22) + 1314,
                16 - Color.alpha(0)).intern();
        long uptimeMillis3 = SystemClock.uptimeMillis();
        textAt1330 = decode((char) ((uptimeMillis3 < 0L ? -1 : uptimeMillis3 == 0L ? 0 : 1) - 1),
                Drawable.resolveOpacity(0, 0) + 1330, (ViewConfiguration.getScrollBarSize() >> 8) + 14).intern();
        // 48 - getMirror('0') is 48 - 48 = 0, so this mask is 0.
        textAt1344 = decode((char) (48 - AndroidCharacter.getMirror('0')), 1344 - KeyEvent.keyCodeFromString(""),
                16 - View.MeasureSpec.getMode(0)).intern();
        char mask1360 = (char) Color.red(0);
        int offset1360 = android.os.Process.getGidForName("") + 1361;
        float scrollFriction2 = ViewConfiguration.getScrollFriction();
        textAt1360 = decode(mask1360, offset1360, (scrollFriction2 > 0.0F ? 1 : scrollFriction2 == 0.0F ? 0 : -1) + 15).intern();
        decode((char) View.resolveSizeAndState(0, 0, 0), View.MeasureSpec.makeMeasureSpec(0, 0) + 1376,
                ExpandableListView.getPackedPositionGroup(0L) + 18).intern();
        char mask1394 = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
        float minVolume4 = AudioTrack.getMinVolume();
        decode(mask1394, (minVolume4 > 0.0F ? 1 : minVolume4 == 0.0F ? 0 : -1) + 1394, 18 - TextUtils.getOffsetAfter("", 0))
                .intern();
        textAt1412 = decode((char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 5034), TextUtils.lastIndexOf("", '0') + 1413,
                View.MeasureSpec.getSize(0) + 18).intern();
        textAt1430 = decode((char) (50628 - TextUtils.getCapsMode("", 0, 0)), TextUtils.getOffsetBefore("", 0) + 1430,
                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 18).intern();
        // Adding 16777216 gives mask 63290. The failed lastIndexOf gives offset -1 + 1449 = 1448,
        // and the length is 20.
        textAt1448 = decode((char) (-16713926 - Color.rgb(0, 0, 0)), TextUtils.lastIndexOf("", '0', 0, 0) + 1449,
                20 - View.resolveSizeAndState(0, 0, 0)).intern();
        textAt1468 = decode((char) (39603 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)), 1468 - Color.blue(0),
                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 16).intern();
        float maxVolume3 = AudioTrack.getMaxVolume();
        textAt1484 = decode((char) (63097 - (maxVolume3 > 0.0F ? 1 : maxVolume3 == 0.0F ? 0 : -1)),
                1484 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                21 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern();
        char mask1505 = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        int offset1505 = 1505 - TextUtils.indexOf("", "", 0);
        float length2 = PointF.length(0.0F, 0.0F);
        textAt1505 = decode(mask1505, offset1505, 18 - (length2 > 0.0F ? 1 : length2 == 0.0F ? 0 : -1)).intern();
        // lastIndexOf returns -1 here as well, so the mask is 63290, the offset 1448 and the
        // length 20 - Color.alpha(0) = 20. These are the same three arguments as textAt1448.
        textAt1448Alias = decode((char) (TextUtils.lastIndexOf("", '0', 0) + 63291), TextUtils.lastIndexOf("", '0', 0) + 1449,
                20 - Color.alpha(0)).intern();
        textAt1523 = decode((char) (android.os.Process.myPid() >> 22), 1522 - ImageFormat.getBitsPerPixel(0),
                22 - (ViewConfiguration.getTapTimeout() >> 16)).intern();
        char mask1545 = (char) (20175 - Color.red(0));
        float scrollFriction3 = ViewConfiguration.getScrollFriction();
        textAt1545 = decode(mask1545, 1546 - (scrollFriction3 > 0.0F ? 1 : scrollFriction3 == 0.0F ? 0 : -1),
                KeyEvent.getDeadChar(0, 0) + 20).intern();
        char mask1565 = (char) Drawable.resolveOpacity(0, 0);
        int offset1565 = 1565 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        float scrollFriction4 = ViewConfiguration.getScrollFriction();
        textAt1565 = decode(mask1565, offset1565, 20 - (scrollFriction4 > 0.0F ? 1 : scrollFriction4 == 0.0F ? 0 : -1)).intern();
        float length3 = PointF.length(0.0F, 0.0F);
        textAt1584 = decode((char) (6393 - (length3 > 0.0F ? 1 : length3 == 0.0F ? 0 : -1)), TextUtils.lastIndexOf("", '0') + 1585,
                20 - (ViewConfiguration.getTouchSlop() >> 8)).intern();
        // The priority shift from above appears twice and is 0 in both places. That gives mask
        // 37574, offset 1604 and length 11.
        textAt1604 = decode((char) (37574 - (android.os.Process.getThreadPriority(0) + 20 >> 6)), 1604 - Color.green(0),
                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 11).intern();
        // getMirror('0') is 48, so the offset is 48 + 1567 = 1615. The length is 10 when the
        // key-repeat delay shifts to 0.
        textAt1615 = decode((char) (TextUtils.indexOf("", '0', 0) + 1), AndroidCharacter.getMirror('0') + 1567,
                10 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern();
        textAt1625 = decode((char) (53843 - ExpandableListView.getPackedPositionGroup(0L)),
                1624 - ExpandableListView.getPackedPositionChild(0L),
                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 11).intern();
        // With getGidForName("") at -1, the mask is -1 - (-1) = 0.
        char mask1636 = (char) (-1 - android.os.Process.getGidForName(""));
        int offset1636 = 1636 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        long elapsedCpuTime2 = android.os.Process.getElapsedCpuTime();
        textAt1636 = decode(mask1636, offset1636, 12 - (elapsedCpuTime2 < 0L ? -1 : elapsedCpuTime2 == 0L ? 0 : 1)).intern();
        textAt1647 = decode((char) (android.os.Process.getThreadPriority(0) + 20 >> 6), Gravity.getAbsoluteGravity(0, 0) + 1647,
                TextUtils.lastIndexOf("", '0', 0) + 12).intern();
        char mask1658 = (char) (AndroidCharacter.getMirror('0') + 29915);
        float complexToFraction4 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        long elapsedRealtime3 = SystemClock.elapsedRealtime();
        // complexToFraction(0, ...) is 0.0, so the offset stays 1658. Elapsed realtime is
        // positive, so the length is 11.
        textAt1658 = decode(mask1658, 1658 - (complexToFraction4 > 0.0F ? 1 : complexToFraction4 == 0.0F ? 0 : -1),
                12 - (elapsedRealtime3 < 0L ? -1 : elapsedRealtime3 == 0L ? 0 : 1)).intern();
        textAt1669 = decode((char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 40104),
                1669 - (ViewConfiguration.getDoubleTapTimeout() >> 16), 12 - android.os.Process.getGidForName(""))
                .intern();
        textAt1682 = decode((char) ((ViewConfiguration.getTapTimeout() >> 16) + 58396),
                1681 - TextUtils.lastIndexOf("", '0', 0, 0), TextUtils.lastIndexOf("", '0') + 15).intern();
        decode((char) (TextUtils.getCapsMode("", 0, 0) + 35408), (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1696,
                (KeyEvent.getMaxKeyCode() >> 16) + 5).intern();
        decode((char) Color.blue(0), 1701 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                Gravity.getAbsoluteGravity(0, 0) + 12).intern();
        decode((char) (46456 - (ViewConfiguration.getDoubleTapTimeout() >> 16)), 1713 - TextUtils.indexOf("", "", 0, 0),
                TextUtils.getOffsetAfter("", 0) + 3).intern();
        float scrollFriction5 = ViewConfiguration.getScrollFriction();
        decode((char) ((scrollFriction5 > 0.0F ? 1 : scrollFriction5 == 0.0F ? 0 : -1) + 40277),
                (byte) KeyEvent.getModifierMetaStateMask() + 1717, 7 - android.os.Process.getGidForName("")).intern();
        long packedPositionForChild5 = ExpandableListView.getPackedPositionForChild(0, 0);
        decode((char) ((packedPositionForChild5 < 0L ? -1 : packedPositionForChild5 == 0L ? 0 : 1) + 1),
                View.MeasureSpec.makeMeasureSpec(0, 0) + 1724, 18 - TextUtils.indexOf("", '0')).intern();
        float maxVolume4 = AudioTrack.getMaxVolume();
        decode((char) ((maxVolume4 > 0.0F ? 1 : maxVolume4 == 0.0F ? 0 : -1) - 1), 1743 - TextUtils.indexOf("", "", 0, 0),
                android.os.Process.getGidForName("") + 10).intern();
        decode((char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                1752 - (ViewConfiguration.getScrollBarSize() >> 8), (ViewConfiguration.getTapTimeout() >> 16) + 20)
                .intern();
        char mask1772 = (char) ExpandableListView.getPackedPositionGroup(0L);
        int offset1772 = (ViewConfiguration.getTouchSlop() >> 8) + 1772;
        long elapsedRealtime4 = SystemClock.elapsedRealtime();
        decode(mask1772, offset1772, 5 - (elapsedRealtime4 < 0L ? -1 : elapsedRealtime4 == 0L ? 0 : 1)).intern();
        decode((char) (28600 - TextUtils.getTrimmedLength("")), (ViewConfiguration.getTapTimeout() >> 16) + 1776,
                5 - ExpandableListView.getPackedPositionType(0L)).intern();
        decode((char) (ViewConfiguration.getDoubleTapTimeout() >> 16), Color.blue(0) + 1781,
                MotionEvent.axisFromString("") + 5).intern();
        decode((char) (42845 - TextUtils.indexOf("", "", 0)), 1785 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                TextUtils.indexOf("", "", 0, 0) + 5).intern();
        long elapsedRealtime5 = SystemClock.elapsedRealtime();
        decode((char) (1 - (elapsedRealtime5 < 0L ? -1 : elapsedRealtime5 == 0L ? 0 : 1)),
                1790 - TextUtils.getCapsMode("", 0, 0), AndroidCharacter.getMirror('0') - 36).intern();
        decode((char) ExpandableListView.getPackedPositionGroup(0L), 1802 - (android.os.Process.myTid() >> 22),
                TextUtils.getCapsMode("", 0, 0) + 4).intern();
        long currentThreadTimeMillis4 = SystemClock.currentThreadTimeMillis();
        float minVolume5 = AudioTrack.getMinVolume();
        decode((char) ((currentThreadTimeMillis4 < -1L ? -1 : currentThreadTimeMillis4 == -1L ? 0 : 1) + 30016),
                1806 - (minVolume5 > 0.0F ? 1 : minVolume5 == 0.0F ? 0 : -1), 6 - TextUtils.indexOf("", '0', 0, 0))
                .intern();
        textAt1813 = decode((char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 50497),
                (android.os.Process.myPid() >> 22) + 1813, 8 - TextUtils.indexOf("", '0')).intern();
        char mask1822 = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
        float scrollFriction6 = ViewConfiguration.getScrollFriction();
        textAt1822 = decode(mask1822, 1823 - (scrollFriction6 > 0.0F ? 1 : scrollFriction6 == 0.0F ? 0 : -1),
                ExpandableListView.getPackedPositionGroup(0L) + 9).intern();
        char mask1831 = (char) (32044 - (ViewConfiguration.getPressedStateDuration() >> 16));
        int offset1831 = 1830 - (byte) KeyEvent.getModifierMetaStateMask();
        float maxVolume5 = AudioTrack.getMaxVolume();
        textAt1831 = decode(mask1831, offset1831, 11 - (maxVolume5 > 0.0F ? 1 : maxVolume5 == 0.0F ? 0 : -1)).intern();
        long zoomControlsTimeout2 = ViewConfiguration.getZoomControlsTimeout();
        long globalActionKeyTimeout8 = ViewConfiguration.getGlobalActionKeyTimeout();
        textAt1841 = decode((char) ((zoomControlsTimeout2 < 0L ? -1 : zoomControlsTimeout2 == 0L ? 0 : 1) + 6741),
                (globalActionKeyTimeout8 < 0L ? -1 : globalActionKeyTimeout8 == 0L ? 0 : 1) + 1840,
                (byte) KeyEvent.getModifierMetaStateMask() + 11).intern();
        textAt1851 = decode((char) (TextUtils.lastIndexOf("", '0', 0, 0) + 50724), 1851 - TextUtils.indexOf("", "", 0),
                3 - ExpandableListView.getPackedPositionChild(0L)).intern();
        long elapsedRealtime6 = SystemClock.elapsedRealtime();
        textAt1855 = decode((char) ((elapsedRealtime6 < 0L ? -1 : elapsedRealtime6 == 0L ? 0 : 1) - 1), Color.green(0) + 1855,
                (ViewConfiguration.getTouchSlop() >> 8) + 4).intern();
        textAt1859 = decode((char) ExpandableListView.getPackedPositionType(0L), 1859 - TextUtils.getOffsetAfter("", 0),
                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 5).intern();
        textAt1864 = decode((char) (39670 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                1864 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 5).intern();
        textAt1869 = decode((char) (47377 - (ViewConfiguration.getDoubleTapTimeout() >> 16)), 1869 - KeyEvent.getDeadChar(0, 0),
                android.os.Process.getGidForName("") + 6).intern();
        textAt1874 = decode((char) (TextUtils.indexOf("", "") + 60115), 1874 - (ViewConfiguration.getTapTimeout() >> 16),
                3 - android.os.Process.getGidForName("")).intern();
        textAt1878 = decode((char) (ViewConfiguration.getEdgeSlop() >> 16), View.resolveSizeAndState(0, 0, 0) + 1878,
                5 - TextUtils.getCapsMode("", 0, 0)).intern();
        char mask1883 = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
        float minVolume6 = AudioTrack.getMinVolume();
        textAt1883 = decode(mask1883, 1883 - (minVolume6 > 0.0F ? 1 : minVolume6 == 0.0F ? 0 : -1), KeyEvent.getDeadChar(0, 0) + 4)
                .intern();
        char mask1887 = (char) (-1 - TextUtils.lastIndexOf("", '0'));
        int offset1887 = 1887 - TextUtils.indexOf("", "");
        float maxVolume6 = AudioTrack.getMaxVolume();
        textAt1887 = decode(mask1887, offset1887, (maxVolume6 > 0.0F ? 1 : maxVolume6 == 0.0F ? 0 : -1) + 7).intern();
        textAt1895 = decode((char) (TextUtils.lastIndexOf("", '0', 0, 0) + 56044), 1895 - Gravity.getAbsoluteGravity(0, 0),
                View.resolveSize(0, 0) + 4).intern();
        // With flowSeed at 1, nextState is 62 and flowState becomes 62.
        int nextState = flowSeed + 61;
        flowState = nextState % 128;
        // The ternary picks 58 for an odd nextState and 43 for an even one. The branch runs only
        // when the result differs from 43, that is, when nextState is odd. 62 is even, so the
        // block is skipped.
        if ((nextState % 2 != 0 ? 58 : 43) != 43) {
            try {
                // If reached, reading length from a null array throws NullPointerException. The
                // catch rethrows it unchanged, so class initialization fails and the class cannot
                // be used afterwards.
                int crashLength = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    // Each character is XOR-masked with its position times the key and with a per-entry mask.
    private static String decode(char mask, int offset, int length) {
        // decode is private, so only this class can call it. Each call returns a new String, which
        // callers intern to share one instance per distinct text.
        String s;
        // The loop counter DecodeState.index lives outside this method, so the lock stops two
        // concurrent decodes from sharing and corrupting one counter.
        synchronized (DecodeState.lock) {
            // A length of 0 yields an empty string. A negative length makes the array allocation
            // throw NegativeArraySizeException.
            char[] cArr = new char[length];
            DecodeState.index = 0;
            while (DecodeState.index < length) {
                // index * key is a long, so the whole XOR widens to long. The (char) cast then
                // keeps only its low 16 bits. At index 0 the product is 0, so the first output
                // character is table[offset] ^ mask. If offset + length exceeds 1899, this throws
                // ArrayIndexOutOfBoundsException.
                cArr[DecodeState.index] = (char) (table[DecodeState.index + offset] ^ DecodeState.index * key ^ mask);
                DecodeState.index++;
            }
            // The String copies cArr, so the local array is not shared with the result.
            s = new String(cArr);
        }
        return s;
    }

    /**
     * The static block calls this first. It replaces table and key together, so a later call would
     * reset both.
     */
    static void loadTable() {
        try {
            char[] cArr = new char[1899];
            // ISO-8859-1 maps each character from 0 to 255 to exactly one byte, so byte values
            // survive the conversion. asCharBuffer joins byte pairs big-endian by default. get
            // needs 1899 chars, or 3798 bytes; fewer throw BufferUnderflowException, which the
            // catch passes on.
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(cArr, 0, 1899);
            table = cArr;
            // Assigned only after table is filled. If get throws, key is never set and the
            // exception escapes through rethrow.
            key = 9175017072249617694L;
        } catch (Throwable th2) {
            // A static initializer path cannot declare checked exceptions such as
            // UnsupportedEncodingException from getBytes, so the catch hands every throwable to
            // rethrow. The throw keyword is there only for the compiler; rethrow itself never
            // returns.
            throw rethrow(th2);
        }
    }

    /**
     * Because of erasure, the cast to T is not checked at runtime. The original throwable, checked
     * or not, therefore propagates unwrapped, and the declared RuntimeException return is never
     * produced.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th2) throws T {
        throw (T) th2;
    }

    // The WebView layer's report keys (AbstractEventReporter, AcClosure, WebViewInjector).
    public static final String TARGET_KEY = "target";
    public static final String TIMESTAMP = "timestamp";
    public static final String VIEW_ATTACHED = "attached";
    public static final String URL_KEY = "url";
    public static final String TYPE_KEY = "type";
    public static final String ORIGINAL_URL_KEY = "originalUrl";
    public static final String FLAG_KEY = "changed";
    public static final String MESSAGE_KEY = "message";
    /**
     * It holds the same text as TYPE_KEY, and equal string literals are interned to one instance.
     * Code comparing the two keys cannot tell them apart.
     */
    public static final String PROMPT_TYPE_KEY = "type";
    /**
     * A value paired with PROMPT_TYPE_KEY rather than a key name, unlike the other constants in
     * this group.
     */
    public static final String PROMPT_TYPE_VALUE = "prompt";
    public static final String PAYLOAD_KEY = "payload";
}
