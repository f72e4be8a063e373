/*
 * Wraps an info interceptor so that each MediaPlayer info event, with its two int values, is
 * re-posted through the ScriptContext to the wrapped listener.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

final class CxClosure9 implements InfoListenerWrapper.Interceptor {

    private ScriptContext context;
    final InfoListenerWrapper.Interceptor listener;

    CxClosure9(ScriptContext context, InfoListenerWrapper.Interceptor listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final boolean intercept(
            final InfoListenerWrapper infolistenerwrapper,
            final MediaPlayer mediaplayer,
            final int i,
            final int j) {
        context.post(new PostedRunnable() {

            @Override
            public final void execute() {
                listener.intercept(infolistenerwrapper, mediaplayer, i, j);
            }
        });
        // The method reports false at once because the wrapped listener's own result is produced
        // later and dropped.
        return false;
    }
}
