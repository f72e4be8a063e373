// Stand-in for Unity's player (the Unity engine is the host and is not rebuilt here):
// only the field the project reads, the activity the player runs in.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {

    public static Activity currentActivity;
}
