/*
 * Holds the settings of a reflective field filter: a target class, an int flags value, an
 * exact-type switch and a list of classes, on top of the modifier and count settings kept by
 * ReflectConfig. Builder wraps one FieldFilter and changes it in place through its setters, and
 * build returns that same instance. Builder and FieldFilter each provide invoke, which scripts
 * call with a method name and an argument list. The name is hashed, checked against a string
 * rebuilt by decode, and mapped to a small action number that picks a setter or getter. Most
 * methods also advance static parity counters that every instance and thread shares.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the filter state; script calls it does not recognise go on to ReflectConfig.invoke.
 */
public class FieldFilter extends ReflectConfig {
    // Branch counters; their parity selects which path each method takes.
    private static int branchSeed;
    /**
     * Starts at 1 while branchSeed starts at 0, so the first parity is fixed: a first call to
     * assignFlags computes 1 + 13 = 14, stores 14 in branchSeed and takes the even path.
     */
    private static int branchStep = 1;
    private static short[] shortTable;
    /**
     * decode adds charBase, tableOffset and lengthBase to its charSeed, index and count arguments,
     * so the values passed at each call site only make sense together with these constants.
     */
    private static int charBase = -816187830;
    private static int tableOffset = -1952907611;
    private static int lengthBase = 19;
    /**
     * Source bytes for decode, which reads them from a computed position toward lower indexes, so
     * changing or reordering any entry changes the names that invoke recognises.
     */
    private static byte[] byteTable = {15, -8, 7, -4, 35, -46, 15, -14, -10, 5, 35, -41, 27, -17, -11, -9, 37, -32, 15, -2,
            15, -8, 7, -4, 35, -42, 7, -2, 24, -33, 15, -2, -11, -9, 37, -32, 17, 2, -23, 51, -45, 3, 41, -34, 5, -15,
            17, -4, 18, -17, -8, -9, 6, 7, -11, -13, 3, 1, 7, 30, -38, 27, -31, 14, -11, -9, 37, -32, 15, -2, 0, 0, 0,
            0, 0};
    /**
     * Reset by resetDefaults, set by configure or Builder.setExactType, and read back by
     * isExactType.
     */
    private boolean exactType;
    /**
     * Stored exactly as given; unlike ReflectConfig's requiredModifiers, it is replaced on each
     * write and never OR-combined here.
     */
    private int flags;
    private Class targetClass;
    /**
     * Created once per instance and only ever cleared, never replaced, so getClasses and classesOf
     * both hand out the live list that Builder.addToClasses appends to.
     */
    private List<Class> classes = new ArrayList<>();

    /**
     * Static writer used by Builder.setFlags; it stores the value on the given filter and returns
     * that same value.
     */
    static int assignFlags(FieldFilter filter, int flags) {
        int seed = branchStep + 13;
        branchSeed = seed % 128;
        int marker = seed % 2 != 0 ? 81 : 84;
        filter.flags = flags;
        if (marker == 81) {
            try {
                int quotient = 23 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return flags;
    }

    /**
     * Static writer used by Builder.setTargetClass; it stores the class reference as given, null
     * included, and returns it.
     */
    static Class assignTargetClass(FieldFilter filter, Class targetClass) {
        int seed = branchStep + 49;
        branchSeed = seed % 128;
        int marker = seed % 2 != 0 ? 62 : 1;
        filter.targetClass = targetClass;
        if (marker == 62) {
            try {
                ((FieldFilter) null).parentHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        return targetClass;
    }

    /**
     * Gives Builder the live classes list rather than a copy, so anything added through it also
     * shows up in getClasses.
     */
    static List classesOf(FieldFilter filter) {
        // With branchSeed at its initial 0 this gives 123, so branchStep becomes 123 and then 53
        // after the second step.
        int seed = branchSeed + 123;
        branchStep = seed % 128;
        int parity = seed % 2;
        List<Class> list = filter.classes;
        int nextSeed = branchSeed + 53;
        branchStep = nextSeed % 128;
        int nextParity = nextSeed % 2;
        return list;
    }

    /**
     * Static writer used by Builder.setExactType; with branchSeed at 0 the seed is 77, which is
     * odd, so the marker comes out as 0.
     */
    static boolean assignExactType(FieldFilter filter, boolean exactType) {
        int seed = branchSeed + 77;
        branchStep = seed % 128;
        int marker = seed % 2 == 0 ? 1 : 0;
        filter.exactType = exactType;
        if (marker == 1) {
            try {
                ((FieldFilter) null).parentHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        return exactType;
    }

    /**
     * Runs resetDefaults at construction, so a new filter starts with no target class, flags at 0
     * and an empty class list, after ReflectConfig's own reset has run.
     */
    public FieldFilter() {
        resetDefaults();
    }

    /**
     * Fluent builder that owns exactly one FieldFilter; each setter changes that object in place
     * and returns this, and invoke routes script calls to those setters.
     */
    public static final class Builder extends ReflectConfig.ReflectSubBase implements Invocable {
        /**
         * Builder keeps its own counter pair, separate from the outer class's, so builder calls do
         * not shift FieldFilter's parity.
         */
        private static int branchStep = 1;
        private static int branchSeed;
        private static short[] shortTable;
        /**
         * Builder's decode reads these constants and this table rather than the outer ones, which
         * is why its call sites pass different charSeed and index offsets from FieldFilter.invoke.
         */
        private static int tableOffset = 1004268388;
        private static int charBase = 1588137490;
        private static int lengthBase = 27;
        private static byte[] byteTable = {-14, -10, 5, 35, -41, 27, -17, -11, -9, 37, -32, 15, -14, -17, 15, -8, 7, -4, 35,
                -42, 7, -2, -8, -9, -11, -9, 37, -32, 17, 2, -23, 51, -45, 3, 41, -34, 5, -15, 17, -4, -14, -6, 1, -17,
                9, 9, -11, 37, -38, 27, -31, 1, 13, -4, 3, -3, 5, -11, 34, -23, 0, 3, -6, 1, -17, 9, 9, -21, 51, -42,
                27, -31, 1, 13, -4, 3, -3, 5, -11, 34, -23, 0, 3, -9, 0, 18, -11, 9, -15, 13, -11, -5, 34, -27, 37, -31,
                5, -15, 17, -4, -14, -12, -13, 3, 1, 7, 30, -38, 27, -17, -11, -9, 37, -16, 0, 3, -22, 15, -14, 14, -13,
                -22, -8, 3, -12, 19};
        /**
         * Built through the FieldFilter constructor, so defaults are already in place; build
         * returns this same object, so any call made after build keeps changing the filter that
         * was already returned.
         */
        private FieldFilter rule = new FieldFilter();

        /**
         * Stores cls on the wrapped rule through assignTargetClass and returns this for chaining;
         * a null class is stored as is.
         */
        public final Builder setTargetClass(Class cls) {
            int seed = branchSeed + 27;
            branchStep = seed % 128;
            if ((seed % 2 == 0 ? 13 : 5) != 13) {
                FieldFilter.assignTargetClass(this.rule, cls);
            } else {
                FieldFilter.assignTargetClass(this.rule, cls);
                try {
                    ((Builder) null).parentHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            }
            int nextSeed = branchSeed + 49;
            branchStep = nextSeed % 128;
            if ((nextSeed % 2 == 0 ? 0 : 1) != 1) {
                try {
                    int quotient = 1 / 0;
                    return this;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return this;
        }

        /**
         * Reached only through invoke, which unboxes an Integer argument; the value replaces any
         * earlier flags instead of combining with them.
         */
        private Builder setFlags(int flags) {
            int seed = branchSeed + 113;
            branchStep = seed % 128;
            int parity = seed % 2;
            FieldFilter.assignFlags(this.rule, flags);
            int nextSeed = branchSeed + 65;
            branchStep = nextSeed % 128;
            int nextParity = nextSeed % 2;
            return this;
        }

        /**
         * Reached only through invoke with an unboxed Boolean; both branches store the value
         * through assignExactType.
         */
        private Builder setExactType(boolean exactType) {
            int seed = branchSeed + 53;
            branchStep = seed % 128;
            if ((seed % 2 == 0 ? 0 : 1) != 1) {
                FieldFilter.assignExactType(this.rule, exactType);
                try {
                    int quotient = 62 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                FieldFilter.assignExactType(this.rule, exactType);
            }
            return this;
        }

        /**
         * Unlike setFlags, this accumulates: the bits of i are ORed into the rule's
         * requiredModifiers, so adding 0x1 and then 0x8 leaves 0x9, and this method never clears a
         * bit.
         */
        public final Builder addFlags(int i) {
            int seed = branchStep + 91;
            branchSeed = seed % 128;
            int parity = seed % 2;
            ReflectConfig reflectConfig = this.rule;
            reflectConfig.requiredModifiers = i | reflectConfig.requiredModifiers;
            int nextSeed = branchStep + 77;
            branchSeed = nextSeed % 128;
            int nextParity = nextSeed % 2;
            return this;
        }

        /**
         * Combines i with the rule's excludedModifiers: an odd seed ORs and an even seed XORs.
         * With excluded at 0x9 and i at 0x1, the OR path leaves 0x9 and the XOR path leaves 0x8.
         */
        public final Builder toggleFlags(int i) {
            int seed = branchSeed + 19;
            branchStep = seed % 128;
            ReflectConfig reflectConfig;
            int modifiers;
            if ((seed % 2 == 0 ? 0 : 1) != 0) {
                reflectConfig = this.rule;
                modifiers = i | reflectConfig.excludedModifiers;
            } else {
                reflectConfig = this.rule;
                modifiers = i ^ reflectConfig.excludedModifiers;
            }
            reflectConfig.excludedModifiers = modifiers;
            return this;
        }

        /**
         * Writes the ReflectConfig fields exact and maxCount directly; invoke passes -1 as
         * maxCount when the script supplies only one argument.
         */
        private Builder applyState(boolean exact, int maxCount) {
            int seed = branchSeed + 107;
            branchStep = seed % 128;
            if ((seed % 2 == 0 ? 57 : 79) != 57) {
                this.rule.exact = exact;
                this.rule.maxCount = maxCount;
            } else {
                this.rule.exact = exact;
                this.rule.maxCount = maxCount;
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return this;
        }

        /**
         * Appends to the rule's class list with no check for duplicates or null, so adding the
         * same class twice stores it twice.
         */
        private Builder addToClasses(Class cls) {
            int seed = branchStep + 91;
            branchSeed = seed % 128;
            if ((seed % 2 != 0 ? 1 : 0) != 1) {
                FieldFilter.classesOf(this.rule).add(cls);
            } else {
                FieldFilter.classesOf(this.rule).add(cls);
                try {
                    ((Builder) null).parentHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            }
            int nextSeed = branchSeed + 115;
            branchStep = nextSeed % 128;
            int nextParity = nextSeed % 2;
            return this;
        }

        /**
         * Resets the wrapped rule in place, emptying its class list too, instead of making a new
         * FieldFilter; a filter already returned by build is reset along with it.
         */
        private Builder resetBuilder() {
            int seed = branchSeed + 53;
            branchStep = seed % 128;
            if ((seed % 2 == 0 ? 0 : 1) != 0) {
                this.rule.resetDefaults();
            } else {
                this.rule.resetDefaults();
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return this;
        }

        /**
         * Returns the wrapped instance itself, not a copy; the counter steps around it do not
         * affect the result.
         */
        public final FieldFilter build() {
            int seed = branchSeed + 15;
            branchStep = seed % 128;
            int parity = seed % 2;
            FieldFilter result = this.rule;
            int nextSeed = branchSeed + 7;
            branchStep = nextSeed % 128;
            int nextParity = nextSeed % 2;
            return result;
        }

        /**
         * Dispatches in two stages: the first switch turns name into an action number from 0 to 8,
         * or -1, and the second calls the matching setter with arguments taken from list by
         * position. context and scope are not used here.
         */
        @Override
        public final Object invoke(String name, List<Object> list, ScriptContext context, Scope scope) {
            // The hash only narrows the choice; each case still compares name with equals against
            // a decoded, interned string, so another name with the same hash ends at action -1.
            int hashCode = name.hashCode();
            // Passed as maxCount when action 5 gets a single argument.
            int unset = -1;
            int action;
            switch (hashCode) {
                case -1347544616:
                    if (name.equals(decode((short) TextUtils.getOffsetBefore("", 0), (byte) Color.green(0),
                            Color.red(0) - 1588137375, View.getDefaultSize(0, 0) - 1004268365,
                            (ViewConfiguration.getKeyRepeatTimeout() >> 16) - 28).intern())) {
                        int seed = branchStep + 33;
                        branchSeed = seed % 128;
                        int parity = seed % 2;
                        action = 2;
                        break;
                    }
                    action = -1;
                    break;
                case -923635536:
                    {
                        short shift = (short) TextUtils.getTrimmedLength("");
                        byte mask = (byte) KeyEvent.normalizeMetaState(0);
                        int charSeed = -1588137375 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                        int index = (ViewConfiguration.getScrollDefaultDelay() >> 16) - 1004268388;
                        float zeroLength = PointF.length(0.0F, 0.0F);
                        // The ternary turns the equals result into 4 or 68, and only 4 selects
                        // action 0.
                        if ((name.equals(decode(shift, mask, charSeed, index,
                                -28 - (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1)).intern())
                                ? 4 : 68) != 68) {
                            action = 0;
                            break;
                        }
                        action = -1;
                        break;
                    }
                case -216533736:
                    {
                        // This test is inverted: a mismatch gives 19, which sets action -1, while
                        // a match gives 48 and falls through to action 1.
                        if ((name.equals(decode((short) KeyEvent.keyCodeFromString(""),
                                (byte) (-1 - TextUtils.indexOf("", '0', 0)),
                                -1588137375 - (android.os.Process.myTid() >> 22),
                                -1004268375 - Gravity.getAbsoluteGravity(0, 0), ImageFormat.getBitsPerPixel(0) - 27)
                                .intern()) ? 48 : 19) != 48) {
                            action = -1;
                            break;
                        }
                        int seed = branchSeed + 35;
                        branchStep = seed % 128;
                        if (seed % 2 == 0) {}
                        int nextSeed = branchSeed + 61;
                        branchStep = nextSeed % 128;
                        int nextParity = nextSeed % 2;
                        action = 1;
                        break;
                    }
                case 94094958:
                    if (name.equals(decode((short) (ExpandableListView.getPackedPositionChild(0L) + 1),
                            (byte) View.resolveSize(0, 0), Color.argb(0, 0, 0, 0) - 1588137392,
                            -1004268267 - View.resolveSize(0, 0), -28 - (ViewConfiguration.getScrollBarSize() >> 8))
                            .intern())) {
                        action = 8;
                        break;
                    }
                    action = -1;
                    break;
                case 108404047:
                    {
                        float zeroLength = PointF.length(0.0F, 0.0F);
                        // A match gives 28, which skips the -1 branch and sets action 7.
                        if ((name.equals(decode((short) (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1),
                                (byte) (-1 - TextUtils.indexOf("", '0', 0)),
                                (ViewConfiguration.getDoubleTapTimeout() >> 16) - 1588137376,
                                -1004268273 - TextUtils.indexOf("", '0'), MotionEvent.axisFromString("") - 27).intern())
                                ? 28 : 85) != 28) {
                            action = -1;
                            break;
                        }
                        action = 7;
                        break;
                    }
                case 387034026:
                    {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        short shift = (short) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                        byte mask = (byte) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                        int charSeed = -1588137375 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        if (name.equals(decode(shift, mask, charSeed,
                                -1004268304 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                -29 - TextUtils.lastIndexOf("", '0')).intern())) {
                            action = 5;
                            break;
                        }
                        action = -1;
                        break;
                    }
                case 391966482:
                    {
                        short shift = (short) View.MeasureSpec.getMode(0);
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        if (name.equals(decode(shift,
                                (byte) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                -1588137393 - View.MeasureSpec.getMode(0), -1004268348 - TextUtils.indexOf("", '0', 0),
                                -28 - TextUtils.indexOf("", "", 0, 0)).intern())) {
                            action = 3;
                            break;
                        }
                        action = -1;
                        break;
                    }
                case 1067445448:
                    {
                        short shift = (short) (KeyEvent.getMaxKeyCode() >> 16);
                        byte mask = (byte) TextUtils.getCapsMode("", 0, 0);
                        float complexToFloat = TypedValue.complexToFloat(0);
                        if (name.equals(decode(shift, mask,
                                (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) - 1588137393,
                                (KeyEvent.getMaxKeyCode() >> 16) - 1004268287,
                                (ViewConfiguration.getFadingEdgeLength() >> 16) - 28).intern())) {
                            action = 6;
                            break;
                        }
                        action = -1;
                        break;
                    }
                case 1423210564:
                    {
                        short shift = (short) (-1 - TextUtils.indexOf("", '0', 0, 0));
                        byte mask = (byte) Color.blue(0);
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        float minVolume = AudioTrack.getMinVolume();
                        long uptimeMillis = SystemClock.uptimeMillis();
                        // A match maps to 1, which is not 0, so action 4 is set only when equals
                        // is true.
                        if ((name.equals(decode(shift, mask,
                                (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) - 1588137392,
                                -1004268326 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 29).intern()) ? 1 : 0) != 0) {
                            action = 4;
                            break;
                        }
                        action = -1;
                        break;
                    }
                default:
                    action = -1;
                    break;
            }
            // Only action 0 and the default case assign result; every other action returns
            // straight from its case.
            Builder result;
            switch (action) {
                case 0:
                    // Action 0 assigns instead of returning, so it reaches the final return with
                    // the builder that setTargetClass hands back.
                    result = setTargetClass(getArg(list, 0, Class.class));
                    break;
                case 1:
                    return setFlags(getArg(list, 0, Integer.class).intValue());
                case 2:
                    return setExactType(getArg(list, 0, Boolean.class).booleanValue());
                case 3:
                    return addFlags(getArg(list, 0, Integer.class).intValue());
                case 4:
                    return toggleFlags(getArg(list, 0, Integer.class).intValue());
                case 5:
                    // The second argument is optional: with one element in list, maxCount is -1,
                    // and with two or more it is the Integer at index 1.
                    return applyState(getArg(list, 0, Boolean.class).booleanValue(),
                            list.size() > 1 ? getArg(list, 1, Integer.class).intValue() : unset);
                case 6:
                    return addToClasses(getArg(list, 0, Class.class));
                case 7:
                    return resetBuilder();
                case 8:
                    return build();
                default:
                    // Unmatched names give null; unlike FieldFilter.invoke, this method hands
                    // nothing on to a superclass.
                    result = null;
                    break;
            }
            return result;
        }

        // Rebuilds a string from the encoded table.
        private static String decode(short shift, byte mask, int charSeed, int index, int count) {
            String result;
            // Position, key and previous char live in static DecodeBuffer fields that both decode
            // methods use, so the whole build holds its lock; without it, two threads would
            // overwrite each other's position mid-string.
            synchronized (DecodeBuffer.lock) {
                StringBuilder builder = new StringBuilder();
                int length = count + lengthBase;
                int zero = 0;
                int lengthFromTable;
                if (length == -1) {
                    lengthFromTable = 1;
                } else {
                    lengthFromTable = 0;
                }
                if (lengthFromTable != 0) {
                    if (byteTable != null) {
                        // The stored byte plus lengthBase becomes the length, and the position
                        // below gets an extra +1, so that length entry itself is never read as a
                        // character.
                        length = (byte) (byteTable[tableOffset + index] + lengthBase);
                    } else {
                        length = (short) (shortTable[tableOffset + index] + lengthBase);
                    }
                }
                // A length of 0 or less gives an empty string, because even the first char is only
                // appended inside this block.
                if (length > 0) {
                    // For example, with index + tableOffset at 10 and a length of 4 from count,
                    // reading starts at 12 and takes entries 12, 11 and 10 for the three chars
                    // after the first; with the length taken from the table it would start at 13.
                    DecodeBuffer.position = index + length - 2 + tableOffset + (lengthFromTable != 0 ? 1 : zero);
                    DecodeBuffer.xorKey = mask;
                    DecodeBuffer.current = (char) (charSeed + charBase);
                    builder.append(DecodeBuffer.current);
                    DecodeBuffer.previous = DecodeBuffer.current;
                    DecodeBuffer.counter = 1;
                    // counter starts at 1 because the first char is already appended, so the loop
                    // reads exactly length - 1 table entries.
                    while (DecodeBuffer.counter < length) {
                        if (byteTable != null) {
                            byte value = byteTable[DecodeBuffer.position--];
                            // The sum is narrowed to byte before the XOR, so value + shift wraps
                            // within -128 to 127, and the char cast then wraps the running total
                            // modulo 65536.
                            DecodeBuffer.current = (char) (DecodeBuffer.previous + ((byte) (value + shift) ^ DecodeBuffer.xorKey));
                        } else {
                            short value = shortTable[DecodeBuffer.position--];
                            DecodeBuffer.current = (char) (DecodeBuffer.previous + ((short) (value + shift) ^ DecodeBuffer.xorKey));
                        }
                        builder.append(DecodeBuffer.current);
                        DecodeBuffer.previous = DecodeBuffer.current;
                        DecodeBuffer.counter++;
                    }
                }
                result = builder.toString();
            }
            return result;
        }

        private int parentHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Runs ReflectConfig's reset first, then clears this class's fields. The class list is emptied
     * in place, so lists handed out earlier by getClasses are emptied too. exactType ends up true
     * when branchStep + 23 is even and false when it is odd.
     */
    @Override
    protected final void resetDefaults() {
        int seed = branchStep + 23;
        branchSeed = seed % 128;
        if ((seed % 2 != 0 ? 0 : 1) != 0) {
            super.resetDefaults();
            this.targetClass = null;
            this.flags = 0;
            this.exactType = true;
        } else {
            super.resetDefaults();
            this.targetClass = null;
            this.flags = 0;
            this.exactType = false;
        }
        this.classes.clear();
        int nextSeed = branchSeed + 109;
        branchStep = nextSeed % 128;
        int nextParity = nextSeed % 2;
    }

    /**
     * Replaces every setting: resetDefaults runs first, so nothing from earlier calls survives,
     * including classes added before. ReflectConfig then gets required, excluded, exact and
     * maxCount, and only after that are the three local fields written, so the reset cannot wipe
     * them.
     */
    public final void configure(Class cls, int flags, boolean exactType, int required, int excluded, boolean exact, int maxCount) {
        int seed = branchStep + 33;
        branchSeed = seed % 128;
        int parity = seed % 2;
        resetDefaults();
        super.configure(required, excluded, exact, maxCount);
        this.targetClass = cls;
        this.flags = flags;
        this.exactType = exactType;
        int nextSeed = branchStep + 89;
        branchSeed = nextSeed % 128;
        int nextParity = nextSeed % 2;
    }

    /**
     * Returns null after a reset, or when configure or setTargetClass was given null.
     */
    public final Class getTargetClass() {
        int seed = branchSeed + 93;
        branchStep = seed % 128;
        Class result;
        if ((seed % 2 == 0 ? 1 : 0) != 0) {
            result = this.targetClass;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            result = this.targetClass;
        }
        int nextSeed = branchSeed + 77;
        branchStep = nextSeed % 128;
        if ((nextSeed % 2 == 0 ? 9 : 87) != 87) {
            try {
                int length = ((Object[]) null).length;
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }
        return result;
    }

    /**
     * Returns the flags last stored, which is 0 after a reset.
     */
    public final int getFlags() {
        int seed = branchStep + 119;
        branchSeed = seed % 128;
        int result;
        if ((seed % 2 != 0 ? 0 : 1) != 1) {
            result = this.flags;
            try {
                int quotient = 22 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            result = this.flags;
        }
        return result;
    }

    /**
     * Returns the exactType last written by resetDefaults, configure or the builder.
     */
    public final boolean isExactType() {
        int seed = branchSeed + 125;
        branchStep = seed % 128;
        int parity = seed % 2;
        boolean result = this.exactType;
        int nextSeed = branchStep + 31;
        branchSeed = nextSeed % 128;
        if ((nextSeed % 2 != 0 ? 1 : 0) != 0) {
            try {
                int length = ((Object[]) null).length;
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }
        return result;
    }

    /**
     * Returns the live list, so a caller that adds or removes entries changes the filter itself.
     */
    public final List<Class> getClasses() {
        int seed = branchSeed + 79;
        branchStep = seed % 128;
        List<Class> result;
        if ((seed % 2 == 0 ? 0 : 1) != 1) {
            result = this.classes;
            try {
                ((FieldFilter) null).parentHashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            result = this.classes;
        }
        return result;
    }

    /**
     * Handles five names, action 0 for configure and actions 1 to 4 for the four getters; any
     * other name, including one whose hash matches but whose string differs, goes to
     * ReflectConfig.invoke with the same arguments.
     */
    @Override
    public final Object invoke(String name, List<Object> list, ScriptContext context, Scope scope) {
        // Starts at -1, so a case whose equals check fails leaves it at -1 and ends in the super
        // call.
        int action = -1;
        switch (name.hashCode()) {
            case -1697766748:
                {
                    short shift = (short) (ViewConfiguration.getEdgeSlop() >> 16);
                    byte mask = (byte) Color.red(0);
                    float zeroLength = PointF.length(0.0F, 0.0F);
                    float maxVolume = AudioTrack.getMaxVolume();
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    if (name.equals(decode(shift, mask, (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1) + 816187933,
                            (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1952907618,
                            (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 7).intern())) {
                        action = 1;
                    }
                    break;
                }
            case -1694235413:
                // A match maps to 0 and a mismatch to 1, so action 3 is set only when equals is
                // true.
                if ((name.equals(decode((short) TextUtils.indexOf("", "", 0, 0), (byte) (Color.rgb(0, 0, 0) + 16777216),
                        816187945 - View.resolveSizeAndState(0, 0, 0), Color.green(0) + 1952907643,
                        TextUtils.indexOf("", "", 0, 0) + 5).intern()) ? 0 : 1) != 1) {
                    int seed = branchSeed + 61;
                    branchStep = seed % 128;
                    int parity = seed % 2;
                    action = 3;
                }
                break;
            case -514282226:
                {
                    short shift = (short) (ViewConfiguration.getFadingEdgeLength() >> 16);
                    byte mask = (byte) (ViewConfiguration.getTouchSlop() >> 8);
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (name.equals(decode(shift, mask,
                            (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 816187933,
                            MotionEvent.axisFromString("") + 1952907632, TextUtils.indexOf("", '0', 0, 0) - 5).intern())) {
                        int seed = branchStep + 71;
                        branchSeed = seed % 128;
                        int parity = seed % 2;
                        action = 2;
                    }
                    break;
                }
            case 206689723:
                // A match gives 92 and a mismatch 34; only 92 sets action 0.
                if ((name.equals(decode((short) (KeyEvent.getMaxKeyCode() >> 16),
                        (byte) (ViewConfiguration.getWindowTouchSlop() >> 8), TextUtils.indexOf("", '0', 0) + 816187946,
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 1952907611, Color.alpha(0) - 10).intern()) ? 92 : 34)
                        != 34) {
                    action = 0;
                }
                break;
            case 463659024:
                {
                    short shift = (short) (-16777216 - Color.rgb(0, 0, 0));
                    byte mask = (byte) (ViewConfiguration.getJumpTapTimeout() >> 16);
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    if (name.equals(decode(shift, mask,
                            (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 816187933,
                            TextUtils.indexOf("", "", 0) + 1952907666, TextUtils.getOffsetBefore("", 0) - 3).intern())) {
                        action = 4;
                    }
                    break;
                }
            default:
                break;
        }
        // The nested tests check 0 first, and action 0 is the only path that leaves this block and
        // reaches configure.
        if (action != 0) {
            if (action != 1) {
                if (action != 2) {
                    if (action != 3) {
                        if (action != 4) {
                            return super.invoke(name, list, context, scope);
                        }
                        List<Class> result = getClasses();
                        int seed = branchStep + 125;
                        branchSeed = seed % 128;
                        int parity = seed % 2;
                        return result;
                    }
                    return isExactType();
                }
                return getFlags();
            }
            Class result = getTargetClass();
            int seed = branchSeed + 37;
            branchStep = seed % 128;
            int parity = seed % 2;
            return result;
        }
        // Expects seven arguments in the order class, flags, exactType, required, excluded, exact,
        // maxCount; the boxed numbers and booleans are unboxed, and the script gets null back
        // since configure returns nothing.
        configure(getArg(list, 0, Class.class), getArg(list, 1, Integer.class).intValue(),
                getArg(list, 2, Boolean.class).booleanValue(), getArg(list, 3, Integer.class).intValue(),
                getArg(list, 4, Integer.class).intValue(), getArg(list, 5, Boolean.class).booleanValue(),
                getArg(list, 6, Integer.class).intValue());
        return null;
    }

    // Rebuilds a string from the encoded table.
    private static String decode(short shift, byte mask, int charSeed, int index, int count) {
        String result;
        synchronized (DecodeBuffer.lock) {
            StringBuilder builder = new StringBuilder();
            int length = count + lengthBase;
            int zero = 0;
            int lengthFromTable;
            if (length == -1) {
                lengthFromTable = 1;
            } else {
                lengthFromTable = 0;
            }
            if (lengthFromTable != 0) {
                if (byteTable != null) {
                    length = (byte) (byteTable[tableOffset + index] + lengthBase);
                } else {
                    length = (short) (shortTable[tableOffset + index] + lengthBase);
                }
            }
            if (length > 0) {
                DecodeBuffer.position = index + length - 2 + tableOffset + (lengthFromTable != 0 ? 1 : zero);
                DecodeBuffer.xorKey = mask;
                DecodeBuffer.current = (char) (charSeed + charBase);
                builder.append(DecodeBuffer.current);
                DecodeBuffer.previous = DecodeBuffer.current;
                DecodeBuffer.counter = 1;
                while (DecodeBuffer.counter < length) {
                    if (byteTable != null) {
                        byte value = byteTable[DecodeBuffer.position--];
                        DecodeBuffer.current = (char) (DecodeBuffer.previous + ((byte) (value + shift) ^ DecodeBuffer.xorKey));
                    } else {
                        short value = shortTable[DecodeBuffer.position--];
                        DecodeBuffer.current = (char) (DecodeBuffer.previous + ((short) (value + shift) ^ DecodeBuffer.xorKey));
                    }
                    builder.append(DecodeBuffer.current);
                    DecodeBuffer.previous = DecodeBuffer.current;
                    DecodeBuffer.counter++;
                }
            }
            result = builder.toString();
        }
        return result;
    }

    private int parentHashCode() {
        return super.hashCode();
    }
}
