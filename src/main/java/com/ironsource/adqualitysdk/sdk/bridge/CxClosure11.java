/*
 * Wraps a click callback so that each click is handed to the ScriptContext's post method rather
 * than delivered on the calling thread. The wrapper and the view are captured as final so the
 * deferred call receives the same objects.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

final class CxClosure11 implements ClickListenerWrapper.ClickCallback {

    private ScriptContext context;
    final ClickListenerWrapper.ClickCallback listener;

    CxClosure11(ScriptContext context, ClickListenerWrapper.ClickCallback listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final void notifyClick(
            final ClickListenerWrapper clicklistenerwrapper,
            final View view) {
        context.post(new PostedRunnable() {

            @Override
            public final void execute() {
                listener.notifyClick(clicklistenerwrapper, view);
            }
        });
    }
}
