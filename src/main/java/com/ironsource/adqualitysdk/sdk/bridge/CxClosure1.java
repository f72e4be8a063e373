package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

import java.util.List;

/**
 * A click listener that runs the bound script function (EventBinder.onClick).
 */
final class CxClosure1 implements View.OnClickListener {
    private EventBinder binder;
    private List args;
    private boolean direct;
    final Action action;
    final Scope event;
    final ScriptContext touch;

    CxClosure1(EventBinder binder, List args, boolean direct, Action action, Scope event, ScriptContext touch) {
        this.binder = binder;
        this.args = args;
        this.direct = direct;
        this.action = action;
        this.event = event;
        this.touch = touch;
    }

    @Override
    public final void onClick(View view) {
        List list = EventBinder.access$2000(args, new Object[]{this, view});
        if (direct) {
            action.run(event, touch, list);
        } else {
            touch.post(new CxClosure1x5(this, action, list));
        }
    }
}
