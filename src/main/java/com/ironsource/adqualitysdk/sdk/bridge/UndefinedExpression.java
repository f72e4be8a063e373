/*
 * Singleton node for the undefined value. The static initializer fills keyTable first and then
 * creates the shared instance that getInstance returns. Evaluation yields an EvalResult wrapping
 * null. toString returns a short label that decryptString derives from two fixed ints and
 * keyTable, so initKeyTable has to run before any decode.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

public final class UndefinedExpression extends Node {
    private static int callCounter = 1;
    /**
     * Set once in the static initializer and read by getInstance.
     */
    private static UndefinedExpression instance;
    private static int[] keyTable;
    private static int savedCounter;

    static {
        // Must come before any decryptString call, because decryptString clones keyTable and a
        // null table would throw NullPointerException.
        initKeyTable();
        instance = new UndefinedExpression();
        int i = callCounter + 85;
        savedCounter = i % 128;
        if (i % 2 != 0) {
            try {
                ((UndefinedExpression) null).baseHashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    public UndefinedExpression() {
        // The constructor is public, so instances besides the shared one can be created.
        super(VersionedKey.create("", -1));
    }

    @Override
    public final String toString() {
        int i = callCounter + 83;
        savedCounter = i % 128;
        // Both branches decode the same two ints and differ only in the length argument. intern
        // makes repeated calls return one shared String.
        return (i % 2 == 0 ? decryptString(new int[] {-1784396911, 1218694607}, 4 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)) : decryptString(new int[]{-1784396911, 1218694607}, 5 >>> ViewConfiguration.getMaximumDrawingCacheSize() * 124)).intern();
    }

    /**
     * Synchronized on the class object; it returns the instance built during class initialization.
     */
    public static synchronized UndefinedExpression getInstance() {
        int i = savedCounter + 55;
        callCounter = i % 128;
        int i2 = i % 2;
        UndefinedExpression undefinedExpression = instance;
        int i3 = savedCounter + 119;
        callCounter = i3 % 128;
        if (i3 % 2 != 0) {
            return undefinedExpression;
        }
        try {
            int i4 = 83 / 0;
            return undefinedExpression;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final EvalResult evaluate(Scope scope, ScriptContext ctx) {
        // The undefined value evaluates to a result wrapping null.
        EvalResult result = new EvalResult(null);
        int i = callCounter + 19;
        savedCounter = i % 128;
        boolean z = !(i % 2 != 0);
        if (z) {
            return result;
        }
        try {
            int length = ((Object[]) null).length;
            return result;
        } catch (Throwable th) {
            throw th;
        }
    }

    // Decodes an obfuscated string literal with a 16-round Feistel cipher.
    private static String decryptString(int[] data, int length) {
        // The IntMixer counters are shared statics, so the whole decode runs under IntMixer.lock.
        synchronized (IntMixer.lock) {
            char[] block = new char[4];
            char[] result = new char[data.length << 1];
            // Works on a copy, so the reversals inside the loop never touch the static keyTable.
            int[] roundKeys = keyTable.clone();
            IntMixer.counterC = 0;
            while (IntMixer.counterC < data.length) {
                // Convert 32-bit ints to 4 chars
                block[0] = (char)(data[IntMixer.counterC] >> 16);
                block[1] = (char)data[IntMixer.counterC];
                block[2] = (char)(data[IntMixer.counterC + 1] >> 16);
                block[3] = (char)data[IntMixer.counterC + 1];
                
                // Pack into two ints for processing
                IntMixer.counterB = (block[0] << 16) + block[1];
                // Chars are unsigned, so high << 16 plus low rebuilds each original int exactly.
                IntMixer.counterA = (block[2] << 16) + block[3];
                
                // Reverse the round keys
                IntMixer.reverseArray(roundKeys);
                
                // Feistel rounds
                for (int i = 0; i < 16; i++) {
                    // Mix B with key, then XOR A
                    IntMixer.counterB ^= roundKeys[i];
                    IntMixer.counterA ^= IntMixer.mix(IntMixer.counterB);
                    
                    // Swap A and B
                    int temp = IntMixer.counterA;
                    IntMixer.counterA = IntMixer.counterB;
                    IntMixer.counterB = temp;
                }
                
                // Final swap
                int temp = IntMixer.counterA;
                IntMixer.counterA = IntMixer.counterB;
                IntMixer.counterB = temp;
                
                // Final key mixing
                IntMixer.counterA ^= roundKeys[16];
                IntMixer.counterB ^= roundKeys[17];
                
                // Convert back to chars for string
                block[0] = (char)(IntMixer.counterB >>> 16);
                block[1] = (char)IntMixer.counterB;
                block[2] = (char)(IntMixer.counterA >>> 16);
                block[3] = (char)IntMixer.counterA;
                
                // Restore original round order
                IntMixer.reverseArray(roundKeys);
                
                // Store decrypted characters
                result[IntMixer.counterC << 1] = block[0];
                result[(IntMixer.counterC << 1) + 1] = block[1];
                result[(IntMixer.counterC << 1) + 2] = block[2];
                result[(IntMixer.counterC << 1) + 3] = block[3];
                
                // Advances two ints per block. An odd-length data array would make the next pass
                // read past its end.
                IntMixer.counterC += 2;
            }
            // length must be at most twice data.length, or String construction throws
            // StringIndexOutOfBoundsException.
            return new String(result, 0, length);
        }
    }

    static void initKeyTable() {
        // The table is filled in a local array and assigned to the field only at the end, so the
        // field never points to a partly filled table. A repeated call replaces it with identical
        // values.
        int[] keyTable = new int[18];
        keyTable[0] = -594021777;
        keyTable[1] = 1538864882;
        keyTable[2] = 1976823023;
        keyTable[3] = 860424186;
        keyTable[4] = -372381438;
        keyTable[5] = 1125879539;
        keyTable[6] = 902345507;
        keyTable[7] = -939596856;
        keyTable[8] = 1282066249;
        keyTable[9] = -327462138;
        keyTable[10] = 1893259340;
        keyTable[11] = -1724811142;
        keyTable[12] = -1602375283;
        keyTable[13] = -1595605390;
        keyTable[14] = -1256094652;
        keyTable[15] = 806461008;
        keyTable[16] = 1915536093;
        keyTable[17] = 2016878564;
        UndefinedExpression.keyTable = keyTable;
    }

    private int baseHashCode() {
        // Returns the superclass hashCode, bypassing any override in this class.
        return super.hashCode();
    }
}
