/*
 * Literal node for text. The constructor stores the result of StringInterner.intern(value) rather
 * than the raw argument. toString wraps the inherited value text between a prefix and a suffix,
 * both produced by decryptString from the same two ints. decryptString turns each pair of ints
 * into four chars using the 18-entry cipherKeys table, with its working state kept in IntMixer
 * statics under IntMixer.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

public final class StringValue extends ValueExpression<String> {
    public StringValue(String value, VersionedKey key) {
        super(StringInterner.intern(value), key);
    }

    @Override
    public final String toString() {
        int length = 1 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        int threadPriority = 1 - ((android.os.Process.getThreadPriority(0) + 20) >> 6);

        // Prefix and suffix come from identical data and differ only in the length passed, which
        // selects how many of the four output chars are kept.
        StringBuilder append = new StringBuilder(decryptString(new int[]{568820213, 554985679}, length).intern()).append(super.toString());
        String result = append.append(decryptString(new int[]{568820213, 554985679}, threadPriority).intern()).toString();
        int i = savedCounter + 3;
        callCounter = i % 128;
        if (i % 2 != 0) {
            try {
                int i2 = 89 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        return result;
    }

    /**
     * Holds 18 entries: after the per-block reversal, entries 0 to 15 drive the rounds and entries
     * 16 and 17 do the final mixing. Each call works on a clone of this table.
     */
    private static int[] cipherKeys = {1925587393, 24769594, -1132317688, 520640682, 464493523, -1484430472, 1330667129,
            -1982629331, -1480911719, 1373369526, 542382900, -885453975, 592799359, -720684761, -2100638851, 505481809,
            -1783918922, 352700258};
    private static int callCounter;

    // Decodes an obfuscated string literal with a 16-round Feistel cipher.
    private static String decryptString(int[] data, int length) {
        // IntMixer.counterA, counterB and counterC are shared statics, so the lock keeps
        // concurrent decodes from overwriting each other's state.
        synchronized (IntMixer.lock) {
            char[] block = new char[4];
            // The result holds two chars per int. data must have an even length, because each pass
            // reads data[c] and data[c + 1].
            char[] result = new char[data.length << 1];
            int[] roundKeys = cipherKeys.clone();
            IntMixer.counterC = 0;
            while (IntMixer.counterC < data.length) {
                // Convert 32-bit ints to 4 chars
                block[0] = (char)(data[IntMixer.counterC] >> 16);
                block[1] = (char)data[IntMixer.counterC];
                block[2] = (char)(data[IntMixer.counterC + 1] >> 16);
                block[3] = (char)data[IntMixer.counterC + 1];
                
                // Pack into two ints for processing
                IntMixer.counterB = (block[0] << 16) + block[1];
                // Chars are unsigned, so high << 16 plus low rebuilds each original int bit for
                // bit.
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
                
                // Each pass consumes two ints and emits four chars.
                IntMixer.counterC += 2;
            }
            // length must not exceed data.length * 2, or the String constructor throws
            // StringIndexOutOfBoundsException. For example, two ints allow up to 4 chars.
            return new String(result, 0, length);
        }
    }

    private static int savedCounter = 1;

}
