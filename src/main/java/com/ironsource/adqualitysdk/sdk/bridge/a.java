package com.ironsource.adqualitysdk.sdk.bridge;

public final class a {

    public static final Object ﾒ = new Object();
    public static void ﾒ(int[] pBox) {
        for (int i = 0; i < pBox.length / 2; i++) {
            int temp = pBox[i];
            pBox[i] = pBox[pBox.length - i - 1];
            pBox[pBox.length - i - 1] = temp;
        }
    }

    public static int ﻐ;
    public static int ﻛ;
    public static int ﾇ;

    public static int ﻛ(int p32) {
        CipherTables tables = CipherTables.instance;
        return (tables.sBoxes[0][p32 >>> 24] + tables.sBoxes[1][(p32 >>> 16) & 0xff] ^ tables.sBoxes[2][(p32 >>> 8) & 0xff]) + tables.sBoxes[3][p32 & 0xff];
    }
}
