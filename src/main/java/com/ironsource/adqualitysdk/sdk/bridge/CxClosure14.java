/*
 * Wraps a touch callback so that each touch is re-posted through the ScriptContext and reaches the
 * wrapped callback later, with the same wrapper, view and MotionEvent.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.MotionEvent;
import android.view.View;

final class CxClosure14 implements TouchListenerWrapper.TouchCallback {

    private ScriptContext context;
    final TouchListenerWrapper.TouchCallback callback;

    CxClosure14(ScriptContext context, TouchListenerWrapper.TouchCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final boolean notifyTouch(
            final TouchListenerWrapper touchlistenerwrapper,
            final View view,
            final MotionEvent event) {
        context.post(new PostedRunnable() {

            @Override
            public final void execute() {
                callback.notifyTouch(touchlistenerwrapper, view, event);
            }
        });
        // The method returns false at once because the wrapped callback has not run yet. Its
        // return value is dropped, so this wrapper never consumes a touch.
        return false;
    }
}
