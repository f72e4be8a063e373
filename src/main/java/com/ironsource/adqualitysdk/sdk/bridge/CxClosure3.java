/*
 * Defers prepared notifications by posting a task to the ScriptContext that passes the same
 * wrapper and MediaPlayer to the wrapped listener. The listener therefore runs when the context
 * runs its posted work, not inside the prepare callback.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

final class CxClosure3 implements PreparedListenerWrapper.PreparedCallback {

    private ScriptContext context;
    final PreparedListenerWrapper.PreparedCallback listener;

    CxClosure3(ScriptContext context, PreparedListenerWrapper.PreparedCallback listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final void notifyPrepared(
            final PreparedListenerWrapper preparedlistenerwrapper,
            final MediaPlayer mediaplayer) {
        context.post(new PostedRunnable() {

            @Override
            public final void execute() {
                listener.notifyPrepared(preparedlistenerwrapper, mediaplayer);
            }
        });
    }
}
