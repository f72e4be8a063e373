/*
 * Connects the com.my.target ad SDK to the BaseAdapter bridge. resolveClass turns short names used
 * by scripts into SDK classes. getSdkVersion reads the SDK's version field by reflection and falls
 * back to the request's pattern search. getFunctions exposes one script-callable function that
 * reads a Reward's type. Two private helpers turn encoded input into strings, each under its own
 * lock, using static offsets and a char table. Several methods update the static
 * branchSeed/branchCounter pair without locking and choose branches by its parity.
 */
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

public final class MyTargetAdapter extends BaseAdapter {
    // Counters that drive the parity-based branches below.
    private static int branchCounter;
    /**
     * Starts at 1. Each update adds an odd constant and reduces the result modulo 128, so the
     * parity checks depend on earlier calls; for example, 1 + 15 = 16 is even in getSdkVersion.
     */
    private static int branchSeed = 1;
    // Offset subtracted from every char by decodeShifted.
    private static int charOffset = 192;
    // Offset subtracted from every table entry by decodeTable.
    private static int tableOffset = 86;
    /**
     * When true, decodeTable always takes the byte path and returns before the char or int-array
     * paths are reached.
     */
    private static boolean useBytes = true;
    /**
     * Only read when useBytes is false; it chooses the char path over the int-array path.
     */
    private static boolean useChars = true;
    /**
     * Lookup table read by decodeTable, where each entry minus tableOffset becomes an output char;
     * it is declared empty here.
     */
    private static char[] charTable = {};

    public MyTargetAdapter(String str, AdRequest adRequest) {
        // Passes the name and ad request to BaseAdapter unchanged; the request is what
        // getRequest() returns in the version fallback.
        super(str, adRequest);
    }

    // Shifts each char, optionally rotates the result left by i2 and optionally reverses it.
    private static String decodeShifted(int i, int i2, boolean z, String str, int i3) {
        // A null str leaves charArray null. Only i sets how many chars are read, so str needs at
        // least i chars.
        char[] charArray = str != null ? str.toCharArray() : null;
        // The SharedState counters are static, so without the lock concurrent calls would share
        // loop positions.
        synchronized (SharedState.lock) {
            char[] cArr = new char[i];
            SharedState.countA = 0;
            while (SharedState.countA < i) {
                SharedState.countB = charArray[SharedState.countA];
                cArr[SharedState.countA] = (char) (SharedState.countB + i3);
                // Each output char is input + i3 - charOffset; for example, input 200 with i3 = 0
                // gives 200 - 192 = 8.
                cArr[SharedState.countA] = (char) (cArr[SharedState.countA] - charOffset);
                SharedState.countA++;
            }
            // Rotates left by i2. With i = 5 and i2 = 2, "abcde" becomes "cdeab": the first i2
            // chars move to the end. i2 must not exceed i.
            if (i2 > 0) {
                SharedState.countC = i2;
                char[] cArr2 = new char[i];
                System.arraycopy(cArr, 0, cArr2, 0, i);
                System.arraycopy(cArr2, 0, cArr, i - SharedState.countC, SharedState.countC);
                System.arraycopy(cArr2, SharedState.countC, cArr, 0, i - SharedState.countC);
            }
            // Reversal runs after the rotation, so "cdeab" would come out as "baedc".
            if (z) {
                char[] cArr3 = new char[i];
                SharedState.countA = 0;
                while (SharedState.countA < i) {
                    cArr3[SharedState.countA] = cArr[(i - SharedState.countA) - 1];
                    SharedState.countA++;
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
            // str2 is only used on the byte path and str only on the char path; the unused input
            // may be null.
            byte[] bytes = str2 != null ? str2.getBytes("") : null;
            char[] charArray = str != null ? str.toCharArray() : null;
            synchronized (PairLock.lock) {
                // Snapshots of the static table and offset so the loops read one consistent pair
                // while the lock is held.
                char[] cArr = charTable;
                int i2 = tableOffset;
                if (useBytes) {
                    PairLock.first = bytes.length;
                    char[] cArr2 = new char[PairLock.first];
                    PairLock.second = 0;
                    while (PairLock.second < PairLock.first) {
                        // Bytes are read from last to first. Each is shifted by +i to index
                        // charTable, then tableOffset is subtracted; with i = 0 and a last byte of
                        // 3, output[0] is charTable[3] - 86.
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
                        // The char and int-array paths subtract i when indexing, where the byte
                        // path adds it; every index must land inside charTable.
                        cArr3[PairLock.second] = (char) (cArr[charArray[(PairLock.first - 1) - PairLock.second] - i] - i2);
                        PairLock.second++;
                    }
                    String str4 = new String(cArr3);
                    return str4;
                }
                // Reached only when both useBytes and useChars are false; the values then come
                // from iArr, again read back to front.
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
            // Any failure, checked exceptions included, leaves this method unchanged through
            // rethrow.
            throw rethrow(th);
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable escape without a throws clause. The method
     * never returns normally, and its RuntimeException return type lets callers write "throw
     * rethrow(th)".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    @Override
    public final String getSdkVersion() {
        boolean z = false;
        // With branchSeed = 1, i = 16 is even, so z is true and the field is looked up by the
        // literal name.
        int i = branchSeed + 15;
        branchCounter = i % 128;
        if (i % 2 == 0) {
            z = true;
        }
        String str;
        try {
            if (z) {
                Field declaredField = MyTargetVersion.class.getDeclaredField("VERSION");
                str = (String) declaredField.get(null);
            } else {
                // On odd parity the field name comes from decodeShifted with arguments computed
                // from platform calls; intern() gives the canonical copy of that name.
                str = (String) MyTargetVersion.class.getDeclaredField(decodeShifted(66 >> TextUtils.getOffsetBefore("", 1), 1 % (ViewConfiguration.getKeyRepeatDelay() % 25), false, "", 22921 % View.MeasureSpec.getSize(0)).intern()).get(null);
            }
        } catch (Exception e) {
            try {
                // Fallback path: the request searches MyTargetVersion's fields for a value
                // matching VERSION_PATTERN.
                return getRequest().findFieldValue(MyTargetVersion.class, VERSION_PATTERN);
            } catch (Exception e2) {
                return null;
            }
        }
        // Second parity check: with branchSeed = 1, i2 = 52 is even, so str is returned at once.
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
        // str must be non-null, because hashCode is called on it without a check.
        switch (str.hashCode()) {
            case -2103294848:
                if (str.equals("AudioData")) {
                    c2 = 9;
                    break;
                }
                break;
            case -1850459313:
                if (str.equals("Reward")) {
                    c2 = 13;
                    break;
                }
                break;
            case -1766129765:
                if (str.equals("MyTargetVersion")) {
                    c2 = 2;
                    break;
                }
                break;
            case -1282477456:
                if (str.equals("MyTargetManager")) {
                    // Matching some names also moves branchSeed or branchCounter, which changes
                    // the parity seen by later calls in this class.
                    branchSeed = (branchCounter + 53) % 128;
                    c2 = 1;
                    break;
                }
                break;
            case -958537051: {
                if (str.equals("VideoData")) {
                    c2 = 7;
                    break;
                }
                break;
            }
            case -609786639:
                if (str.equals("RewardedAd")) {
                    branchSeed = (branchCounter + 65) % 128;
                    c2 = 14;
                    break;
                }
                break;
            case -498709917: {
                if (str.equals("InterstitialAdListener")) {
                    c2 = 12;
                    break;
                }
                break;
            }
            case -393802555: {
                if (str.equals("RewardedAdListener")) {
                    c2 = 15;
                    break;
                }
                break;
            }
            case 65555862:
                if (str.equals("MyTargetViewListener")) {
                    branchSeed = (branchCounter + 5) % 128;
                    c2 = 19;
                    break;
                }
                break;
            case 320151695: {
                if (str.equals("InterstitialAd")) {
                    branchSeed = (branchCounter + 3) % 128;
                    c2 = 11;
                    break;
                }
                break;
            }
            case 421929408: {
                if (str.equals("BaseInterstitialAd")) {
                    int i5 = branchSeed + 47;
                    branchCounter = i5 % 128;
                    // An odd i5 yields 110, which has no case below and so returns null. With
                    // branchSeed = 1, i5 = 48 is even, giving 10 and BaseInterstitialAd.
                    c2 = i5 % 2 != 0 ? 110 : 10;
                    break;
                }
                break;
            }
            case 448638071:
                if (str.equals("CustomParams")) {
                    c2 = 16;
                    break;
                }
                break;
            case 487251537:
                if (str.equals("ActivityEngine")) {
                    c2 = 5;
                    break;
                }
                break;
            case 544598087:
                if (str.equals("com.my.target.common.MyTargetActivity")) {
                    c2 = 4;
                    break;
                }
                break;
            case 1125320581:
                if (str.equals("ImageData")) {
                    int i3 = branchSeed + 47;
                    branchCounter = i3 % 128;
                    // Same parity rule as above: an odd i3 yields 108, which falls to the default
                    // and returns null; an even i3 yields 8 and ImageData.
                    c2 = i3 % 2 != 0 ? 108 : 8;
                    break;
                }
                break;
            case 1146816194:
                if (str.equals("MyTargetView")) {
                    c2 = 17;
                    break;
                }
                break;
            case 1413638316:
                if (str.equals("MyTargetActivity")) {
                    c2 = 3;
                    break;
                }
                break;
            case 1955824356: {
                if (str.equals("AdSize")) {
                    c2 = 18;
                    break;
                }
                break;
            }
            case 1982630644:
                if (str.equals("BaseAd")) {
                    branchCounter = (branchSeed + 67) % 128;
                    c2 = 6;
                    break;
                }
                break;
            case 2040577055:
                if (str.equals("MyTargetConfig")) {
                    c2 = 0;
                    break;
                }
                break;
        }
        // The second switch turns the chosen index into a class literal, keeping the name matching
        // separate from the class lookup.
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
                // Resolving RewardedAd moves branchSeed again after the first switch has already
                // run.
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
            // Reached for names that matched no case, and for the out-of-range indexes 108 and
            // 110.
            default:
                return null;
        }
    }

    @Override
    final Map<String, BaseAdapter.JsFunction> getFunctions() {
        Map<String, BaseAdapter.JsFunction> hashMap = new HashMap<>();
        hashMap.put("getRewardType", new BaseAdapter.JsFunction() {
            @Override
            public final Object call(List<Object> list, ScriptContext context2) {
                // list must hold a Reward at index 0; any other type fails the cast with
                // ClassCastException.
                return MyTargetAdapter.getRewardType((Reward) list.get(0));
            }
        });
        // With branchSeed = 1, i = 70 is even, so the map is returned directly.
        int i = branchSeed + 69;
        branchCounter = i % 128;
        if (i % 2 != 0) {
            int length = 56 / 0;
        }
        return hashMap;
    }

    /**
     * Returns the Reward's public type field as it stands and updates both branch counters around
     * the read; a null reward fails at the field access.
     */
    private static String getRewardType(Reward reward) {
        int i = branchSeed + 83;
        branchCounter = i % 128;
        String str = reward.type;
        // With branchCounter = 0, i2 = 69 is odd, so the branch that runs only on even values is
        // skipped and branchSeed becomes 69.
        int i2 = branchCounter + 69;
        branchSeed = i2 % 128;
        if (i2 % 2 == 0) {
            int length = 94 / 0;
        }
        return str;
    }
}
