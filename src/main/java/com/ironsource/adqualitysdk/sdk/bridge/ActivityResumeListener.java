/*
 * Callbacks for when a paused activity goes idle and when it later resumes.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

public interface ActivityResumeListener {
    void onIdle(Activity activity);

    void onResumed(Activity activity);
}
