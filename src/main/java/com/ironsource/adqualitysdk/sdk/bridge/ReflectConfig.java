/*
 * Holds reflective search settings: required and excluded modifier masks, whether to search
 * superclasses, and how many superclass levels to climb. configure sets all four at once, and
 * resetDefaults picks one of two preset combinations. invoke exposes the same values to a script
 * by name as boxed values, and the getters update static counters around each read.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

public abstract class ReflectConfig extends ArgumentReader implements Invocable {
    /**
     * Superclass levels to climb, exposed to scripts as getSuperLevelLimit.
     */
    protected int maxCount;
    // Opaque branch counters updated on every call.
    private static int branchState = 1;
    private static int branchCounter;
    /**
     * Whether superclasses are searched, exposed as shouldSearchInSuperclass.
     */
    protected boolean exact;
    /**
     * Modifier bits that must all be absent, exposed as getModifiersToExclude.
     */
    protected int excludedModifiers;

    /**
     * Modifier bits that must all be present, exposed as getModifiersToInclude.
     */
    protected int requiredModifiers;

    /**
     * The branch depends on the parity of branchCounter + 123. With branchCounter 0 the sum is odd
     * and everything is cleared to zero or false; with an odd counter the sum is even, and
     * excludedModifiers, exact and maxCount become 1, true and 1.
     */
    protected void resetDefaults() {
        int i;
        int i2 = branchCounter + 123;
        branchState = i2 % 128;
        if (!(i2 % 2 == 0)) {
            this.requiredModifiers = 0;
            this.excludedModifiers = 0;
            this.exact = false;
            i = 0;
        } else {
            this.requiredModifiers = 0;
            this.excludedModifiers = 1;
            this.exact = true;
            i = 1;
        }
        this.maxCount = i;
    }

    /**
     * The counter updates around the read do not change the returned value.
     */
    public final int getRequiredModifiers() {
        int i2 = branchCounter + 79;
        branchState = i2 % 128;
        int i3 = i2 % 2;
        int i4 = this.requiredModifiers;
        int i5 = branchState + 67;
        branchCounter = i5 % 128;
        if (i5 % 2 != 0) {
            ((ReflectConfig) null).superHashCode();
        }
        return i4;
    }

    public final int getExcludedModifiers() {
        int i2 = branchCounter + 39;
        branchState = i2 % 128;
        int i3 = i2 % 2;
        int i4 = this.excludedModifiers;
        int i5 = branchState + 67;
        branchCounter = i5 % 128;
        if (i5 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return i4;
    }

    public final boolean isExact() {
        int i2 = branchState + 13;
        branchCounter = i2 % 128;
        boolean z = false;
        if (i2 % 2 != 0) {
            z = this.exact;
            ((ReflectConfig) null).superHashCode();
        } else {
            z = this.exact;
        }
        int i3 = branchState + 83;
        branchCounter = i3 % 128;
        if (i3 % 2 == 0) {
            return z;
        }
        int length = ((Object[]) null).length;
        return z;
    }

    public final int getMaxCount() {
        int i2 = branchCounter + 125;
        branchState = i2 % 128;
        int i3 = i2 % 2;
        int i4 = this.maxCount;
        int i5 = branchCounter + 13;
        branchState = i5 % 128;
        int i6 = i5 % 2;
        return i4;
    }

    /**
     * Sets all four settings at once; unlike resetDefaults, the stored values do not depend on the
     * static counters.
     */
    protected final void configure(int modifiersRequired, int modifiersExcluded, boolean exactArgs, int maxArgs) {
        int i = branchState + 85;
        branchCounter = i % 128;
        int i3 = i % 2;
        this.requiredModifiers = modifiersRequired;
        this.excludedModifiers = modifiersExcluded;
        this.exact = exactArgs;
        this.maxCount = maxArgs;
        int i2 = branchState + 95;
        branchCounter = i2 % 128;
        if (!(i2 % 2 != 0)) {
            return;
        }

        int length = ((Object[]) null).length;
        return;

    }

    @Override
    public Object invoke(String name, List<Object> args, ScriptContext context, Scope localScope) {
        int i = -1;
        int i2 = branchCounter + 69;
        branchState = i2 % 128;
        int i3 = i2 % 2;
        int hashCode = name.hashCode();
        if (hashCode == 40343229) {
            // The ternary yields 4 only when the name is equal, so this case is chosen exactly for
            // shouldSearchInSuperclass.
            if ((name.equals("shouldSearchInSuperclass") ? (char) 4 : 20) != 20) {
                i = 2;
            }
        } else if (hashCode == 624599687) {
            if (name.equals("getModifiersToInclude")) {
                i = 0;
            }
        } else if (hashCode == -1364618692) {
            if (name.equals("getSuperLevelLimit")) {
                i = 3;
                int i4 = branchState + 123;
                branchCounter = i4 % 128;
                int i5 = i4 % 2;
            }
        } else if (hashCode == 1655843769 && name.equals("getModifiersToExclude")) {
            int i4 = branchCounter + 123;
            branchState = i4 % 128;
            int i5 = i4 % 2;
            i = 1;
        }
        if (i == 0) {
            Integer valueOf = Integer.valueOf(getRequiredModifiers());
            int i6 = branchCounter + 47;
            branchState = i6 % 128;
            int i7 = i6 % 2;
            return valueOf;
        } else if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    return null;
                }
                return Integer.valueOf(getMaxCount());
            }
            return Boolean.valueOf(isExact());
        } else {
            return Integer.valueOf(getExcludedModifiers());
        }
    }

    /**
     * Empty nested base that only inherits from ArgumentReader.
     */
    public static abstract class ReflectSubBase extends ArgumentReader {
    }

    private static long decodeKey = 462754244789737698L;

    // Decodes an obfuscated string constant.
    private static String decodeString(String encoded, int seed) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;
        // Runs under CharShuffler.lock because the loop index and counter live in shared static
        // fields of CharShuffler. Each character from index 4 on is XORed with one of the first
        // four and a key-scaled term, and those first four characters are dropped from the result.
        synchronized (CharShuffler.lock) {
            char[] decoded = CharShuffler.shuffleChars(decodeKey, chars, seed);
            CharShuffler.scratchIndex = 4;
            while (CharShuffler.scratchIndex < decoded.length) {
                CharShuffler.shuffleCounter = CharShuffler.scratchIndex - 4;
                decoded[CharShuffler.scratchIndex] = (char) (int) (decoded[CharShuffler.scratchIndex] ^ decoded[CharShuffler.scratchIndex % 4] ^ CharShuffler.shuffleCounter * decodeKey);
                CharShuffler.scratchIndex++;
            }
            result = new String(decoded, 4, decoded.length - 4);
        }
        return result;
    }

    /**
     * Calls the inherited hashCode implementation directly, bypassing any override further down.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
