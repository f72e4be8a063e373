package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;

/**
 * Reports the outcome of SDK initialisation on the main thread. execute asks the loader's
 * access$5500 object whether isAllIdle holds. If it does, execute calls adQualitySdkInitSuccess on
 * the loader's listener and returns. Otherwise it calls adQualitySdkInitFailed with
 * CONNECTOR_LOAD_TIMEOUT and a message. A static decode helper turns packed ints into a string
 * with keySchedule, holding IntMixer.lock.
 */
final class InitResultTask extends PostedRunnable {
    private static int getset;
    private static int firstversion = 1;
    private static int[] keySchedule = {};
    private BbClosure9 this$1;

    InitResultTask(BbClosure9 bbClosure9) {
        super();
        this.this$1 = bbClosure9;
    }

    @Override
    public final void execute() {
        // Example: with firstversion at 1 the seed is 40, so getset becomes 40 and the even parity
        // takes the else branch, which goes to the failure report whenever isAllIdle is false.
        int seed = firstversion + 39;
        getset = seed % 128;
        // Breaking out of this labelled block skips the success callback and falls through to the
        // failure report below it.
        failed: {
            if (seed % 2 != 0) {
                boolean idle = AdQualityLoader.access$5500(this.this$1.this$0).isAllIdle();
                int outcome;
                try {
                    int trap = 3 / 0;
                    outcome = idle ? 15 : 31;
                } catch (Throwable th) {
                    throw th;
                }
                if (outcome == 31) {
                    break failed;
                }
            } else if (!AdQualityLoader.access$5500(this.this$1.this$0).isAllIdle()) {
                break failed;
            }
            int tick = getset + 107;
            firstversion = tick % 128;
            int tickParity = tick % 2;
            this.this$1.this$0.getListener().adQualitySdkInitSuccess();
            return;
        }
        this.this$1.this$0.getListener()
                .adQualitySdkInitFailed(ISAdQualityInitError.CONNECTOR_LOAD_TIMEOUT,
                "the connectors did not load in time");
        int tick = firstversion + 41;
        getset = tick % 128;
        if ((tick % 2 != 0 ? 12 : 58) != 12) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable th) {
            throw th;
        }
    }

    // Decodes an obfuscated string with a 16-round block mix over the key schedule.
    private static String decode(int[] data, int length) {
        String str;
        // IntMixer.counterA, counterB and counterC are shared statics, so the whole decode runs
        // under the lock.
        synchronized (IntMixer.lock) {
            char[] block = new char[4];
            char[] out = new char[data.length << 1];
            // Works on a clone, so reversing keys never changes keySchedule itself.
            int[] keys = keySchedule.clone();
            IntMixer.counterC = 0;
            // Each pass consumes two ints as one 64-bit block, so data.length must be even; each
            // int carries two 16-bit chars, high half first.
            while (IntMixer.counterC < data.length) {
                block[0] = (char) (data[IntMixer.counterC] >> 16);
                block[1] = (char) data[IntMixer.counterC];
                block[2] = (char) (data[IntMixer.counterC + 1] >> 16);
                block[3] = (char) data[IntMixer.counterC + 1];
                IntMixer.counterB = (block[0] << 16) + block[1];
                IntMixer.counterA = (block[2] << 16) + block[3];
                // Keys are reversed before the rounds and again after them, which restores their
                // order for the next block.
                IntMixer.reverseArray(keys);
                // Each round xors B with its round key, xors A with mix(B) and swaps the halves;
                // keys needs at least 18 entries, because the rounds use 0 to 15 and the final
                // step uses 16 and 17.
                for (int round = 0; round < 16; round++) {
                    IntMixer.counterA = IntMixer.mix(IntMixer.counterB ^= keys[round]) ^ IntMixer.counterA;
                    int swap = IntMixer.counterB;
                    IntMixer.counterB = IntMixer.counterA;
                    IntMixer.counterA = swap;
                }
                // Undoes the last round's swap before the two final keys are applied.
                int swap = IntMixer.counterB;
                IntMixer.counterB = IntMixer.counterA;
                IntMixer.counterA = swap;
                IntMixer.counterA = swap ^ keys[16];
                IntMixer.counterB ^= keys[17];
                int left = IntMixer.counterB;
                int right = IntMixer.counterA;
                block[0] = (char) (IntMixer.counterB >>> 16);
                block[1] = (char) IntMixer.counterB;
                block[2] = (char) (IntMixer.counterA >>> 16);
                block[3] = (char) IntMixer.counterA;
                IntMixer.reverseArray(keys);
                // Each block writes four chars at twice the int index, so out holds two chars per
                // input int.
                out[IntMixer.counterC << 1] = block[0];
                out[(IntMixer.counterC << 1) + 1] = block[1];
                out[(IntMixer.counterC << 1) + 2] = block[2];
                out[(IntMixer.counterC << 1) + 3] = block[3];
                IntMixer.counterC += 2;
            }
            // length trims the output: for example, 4 ints give 8 chars, and a length of 7 keeps
            // the first 7.
            str = new String(out, 0, length);
        }
        return str;
    }
}
