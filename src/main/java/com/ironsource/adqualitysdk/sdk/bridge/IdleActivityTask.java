/*
 * Delayed task that ActivityResumeHandler posts on a pause. When it runs, it sets the handler's
 * pendingResume flag and then passes the activity to onIdle if a listener is set.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

final class IdleActivityTask extends PostedRunnable {
    private ActivityResumeHandler owner;
    private Activity activity;

    IdleActivityTask(ActivityResumeHandler owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        ActivityResumeHandler.access$2000(this.owner);
        if (this.owner.listener != null) {
            this.owner.listener.onIdle(this.activity);
        }
    }
}
