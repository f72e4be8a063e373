/*
 * Broadcast receiver that runs a bound action for each intent it receives, with the args list
 * joined with the receiver, the Context and the Intent, either at once or posted through the
 * ScriptContext.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

final class CxClosure7 extends BroadcastReceiver {

    private EventBinder binder;
    private boolean direct;
    final Action action;
    final Scope event;
    final ScriptContext touch;
    final List args;

    CxClosure7(
            EventBinder binder,
            boolean direct,
            Action action,
            Scope event,
            ScriptContext touch,
            List args) {
        super();
        this.binder = binder;
        this.direct = direct;
        this.action = action;
        this.event = event;
        this.touch = touch;
        this.args = args;
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        if (direct) {
            action.run(event, touch, EventBinder.access$2000(args, new Object[] { this, context, intent }));
            return;
        } else {
            touch.post(new PostedRunnable() {

                @Override
                public final void execute() {
                    // In this branch the list is built inside execute, so it is made when the task
                    // runs rather than when the intent arrives. CxClosure7.this is needed because
                    // a plain this here would refer to the runnable.
                    action.run(event, touch, EventBinder.access$2000(args, new Object[] {
                            CxClosure7.this, context, intent
                    }));
                }
            });
            return;
        }
    }
}
