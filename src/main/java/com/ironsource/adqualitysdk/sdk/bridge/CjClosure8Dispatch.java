/*
 * Posted runnable that resends one "app." activity event through its CjClosure8 owner's
 * ScriptContext. It uses both flags false and passes the activity as the only list element.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

import java.util.Collections;

final class CjClosure8Dispatch extends PostedRunnable {
    private CjClosure8 owner;
    private String eventName;
    /**
     * Held until the task runs, so the activity stays reachable at least until then.
     */
    private Activity activity;

    CjClosure8Dispatch(CjClosure8 owner, String eventName, Activity activity) {
        super();
        this.owner = owner;
        this.eventName = eventName;
        this.activity = activity;
    }

    @Override
    public final void execute() throws Exception {
        ScriptContext.access$2600(owner.scriptContext, eventName, false, false, Collections.singletonList(activity));
    }

}
