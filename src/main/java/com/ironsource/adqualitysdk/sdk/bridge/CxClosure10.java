/*
 * Gesture listener that, on each confirmed single tap, runs a bound action with the args list
 * joined with this listener and the MotionEvent, either at once or posted through the
 * ScriptContext.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.GestureDetector;
import android.view.MotionEvent;

import java.util.List;

final class CxClosure10 extends GestureDetector.SimpleOnGestureListener {

    private EventBinder binder;
    private List args;
    private boolean direct;
    final Action action;
    final Scope event;
    final ScriptContext touch;

    CxClosure10(
            EventBinder binder,
            List args,
            boolean direct,
            Action action,
            Scope event,
            ScriptContext touch) {
        super();
        this.binder = binder;
        this.args = args;
        this.direct = direct;
        this.action = action;
        this.event = event;
        this.touch = touch;
    }

    @Override
    public final boolean onSingleTapConfirmed(final MotionEvent motionevent) {
        final List list = EventBinder.access$2000(args, new Object[] { this, motionevent });
        // When direct, the tap counts as consumed only if the action's result is true. A posted
        // run always reports false because its result is not known yet.
        if (direct) {
            return action.run(event, touch, list).isTrue();
        }
        touch.post(new PostedRunnable() {

            @Override
            public final void execute() {
                action.run(event, touch, list);
            }
        });
        return false;
    }
}
