package com.ironsource.adqualitysdk.sdk.bridge;

public final class TeaStringDecoderTwo extends AbstractTeaOperation {
    private static int index = 0;
    private static int counter = 1;
    // cipher subkeys
    private static int[] keys = new int[18];

    public TeaStringDecoderTwo(TouchCondition touchCondition, TouchCondition touchCondition2, VersionedKey versionedKey) {
        super(touchCondition, touchCondition2, versionedKey);
    }

    @Override
    final boolean checkState(int i) {
        int i2 = index + 125;
        counter = i2 % 128;
        if (!(i2 % 2 != 0)) {
            int i3 = 59 / 0;
            if (!(i >= 0)) {
                return false;
            }
        } else {
            if (!(i >= 0)) {
                return false;
            }
        }
        int i4 = counter + 89;
        index = i4 % 128;
        return true;
    }

    @Override
    public final String getValue() {
        int i = index + 117;
        counter = i % 128;
        boolean z = i % 2 == 0;
        String intern = decodeWords(new int[]{-2008773718, 2074941037}, (z ? 4 + android.os.Process.getGidForName("") : 3 + android.os.Process.getGidForName(""))).intern();
        int i2 = index + 103;
        counter = i2 % 128;
        if (i2 % 2 == 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        return intern;
    }

    // Deciphers pairs of ints with a 16-round Feistel cipher and keeps the first i chars.
    private static String decodeWords(int[] iArr, int i) {
        String str;
        synchronized (FeistelCipher.lock) {
            char[] cArr = new char[4];
            char[] cArr2 = new char[iArr.length << 1];
            int[] iArr2 = (int[]) keys.clone();
            FeistelCipher.index = 0;
            while (FeistelCipher.index < iArr.length) {
                cArr[0] = (char) (iArr[FeistelCipher.index] >> 16);
                cArr[1] = (char) iArr[FeistelCipher.index];
                cArr[2] = (char) (iArr[FeistelCipher.index + 1] >> 16);
                cArr[3] = (char) iArr[FeistelCipher.index + 1];
                FeistelCipher.leftHalf = (cArr[0] << 16) + cArr[1];
                FeistelCipher.rightHalf = (cArr[2] << 16) + cArr[3];
                FeistelCipher.setKeys(iArr2);
                for (int i2 = 0; i2 < 16; i2++) {
                    FeistelCipher.rightHalf = FeistelCipher.roundFunction(FeistelCipher.leftHalf ^= iArr2[i2]) ^ FeistelCipher.rightHalf;
                    int i3 = FeistelCipher.leftHalf;
                    FeistelCipher.leftHalf = FeistelCipher.rightHalf;
                    FeistelCipher.rightHalf = i3;
                }
                int i4 = FeistelCipher.leftHalf;
                FeistelCipher.leftHalf = FeistelCipher.rightHalf;
                FeistelCipher.rightHalf = i4 ^ iArr2[16];
                FeistelCipher.leftHalf ^= iArr2[17];
                int i5 = FeistelCipher.leftHalf;
                int i6 = FeistelCipher.rightHalf;
                cArr[0] = (char) (FeistelCipher.leftHalf >>> 16);
                cArr[1] = (char) FeistelCipher.leftHalf;
                cArr[2] = (char) (FeistelCipher.rightHalf >>> 16);
                cArr[3] = (char) FeistelCipher.rightHalf;
                FeistelCipher.setKeys(iArr2);
                cArr2[FeistelCipher.index << 1] = cArr[0];
                cArr2[(FeistelCipher.index << 1) + 1] = cArr[1];
                cArr2[(FeistelCipher.index << 1) + 2] = cArr[2];
                cArr2[(FeistelCipher.index << 1) + 3] = cArr[3];
                FeistelCipher.index += 2;
            }
            str = new String(cArr2, 0, i);
        }
        return str;
    }

}
