package com.evrivik.permissions;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

public class NativeVibration {

	public static void vibrate(Context context, int duration, int amplitude) {
		if(context == null) {
			return;
		}
		
		Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			vibrator.vibrate(VibrationEffect.createOneShot(duration, amplitude));
		} else {
			vibrator.vibrate(duration);
		}
	}
	
	public static void cancel(Context context) {
		Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		vibrator.cancel();
	}

}
