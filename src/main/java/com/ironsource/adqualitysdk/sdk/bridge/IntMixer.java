package com.ironsource.adqualitysdk.sdk.bridge;

public final class IntMixer 
{

	public static int counterA;

	public static int counterB;

	public static int counterC;

    public static final Object lock = new Object();

	/**
	 * Reverses the array in place.
	 */
	public static void reverseArray(int[] array)
	{
		
        int n = 0;
        while (n < array.length / 2) {
            int n2 = array[n];
            array[n] = array[array.length - n - 1];
            array[array.length - n - 1] = n2;
            n += 1;
        }
	}
	
	/**
	 * Combines four S-box lookups selected by the bytes of the incoming int
	 * 
	 * @param data the incoming value
	 * @return the mixed value 
	 */
    public static int mix(int data) 
    {
    	CipherTables ct = CipherTables.instance;
    	int f = ct.sBoxes[0][data >>> 24] + ct.sBoxes[1][data >>> 16 & 0xFF];
        f ^= ct.sBoxes[2][data >>> 8 & 0xFF];
        f += ct.sBoxes[3][data & 0x000000FF];
        return f;
    }

}
