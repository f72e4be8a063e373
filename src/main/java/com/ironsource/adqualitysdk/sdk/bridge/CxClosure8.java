/*
 * Wraps a completion callback so that each playback completion is re-posted through the
 * ScriptContext. The wrapped listener receives the same wrapper and MediaPlayer when the posted
 * task runs, not inside the player's callback.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

final class CxClosure8 implements CompletionListenerWrapper.CompletionCallback {

    private ScriptContext context;
    final CompletionListenerWrapper.CompletionCallback listener;

    CxClosure8(ScriptContext context, CompletionListenerWrapper.CompletionCallback listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final void notifyCompletion(
            final CompletionListenerWrapper completionlistenerwrapper,
            final MediaPlayer mediaplayer) {
        context.post(new PostedRunnable() {

            @Override
            public final void execute() {
                listener.notifyCompletion(completionlistenerwrapper, mediaplayer);
            }
        });
    }
}
