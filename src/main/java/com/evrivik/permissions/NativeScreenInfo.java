package com.evrivik.permissions;

import android.graphics.Point;
import android.os.Build;
import android.view.Display;

import com.unity3d.player.UnityPlayer;

public class NativeScreenInfo {
	
	private static Point resolution;
	
	public static void start() {
		Display display = UnityPlayer.currentActivity.getWindowManager().getDefaultDisplay();
		resolution = new Point();
		if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)  {
			display.getRealSize(resolution);
		} else {
			display.getSize(resolution); //backward compatibility
		}
	}
	
	public static int getWidth() {
		return resolution.x;
	}
		
	public static int getHeight() {
		return resolution.y;
	}
}
