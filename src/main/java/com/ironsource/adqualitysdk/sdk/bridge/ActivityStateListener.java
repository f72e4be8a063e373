/*
 * Adds enter and exit notifications to the platform's activity lifecycle callbacks.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.app.Application;

public interface ActivityStateListener extends Application.ActivityLifecycleCallbacks {
    void onActivityEntered(Activity activity);

    void onActivityExited(Activity activity);
}
