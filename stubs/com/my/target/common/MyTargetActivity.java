// Stand-in for the myTarget ad SDK (not rebuilt here): only what the SDK's myTarget provider and adapter name.
package com.my.target.common;

import android.app.Activity;

public class MyTargetActivity extends Activity {

    public interface ActivityEngine {
    }
}
