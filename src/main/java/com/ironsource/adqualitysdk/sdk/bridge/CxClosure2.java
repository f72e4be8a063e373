/*
 * Wraps a seek-complete callback so that each notification for a MediaPlayer is re-posted through
 * the ScriptContext. The wrapped listener receives it later, with the same wrapper and player it
 * was given.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

final class CxClosure2 implements SeekCompleteListenerWrapper.SeekCompleteCallback {

    private ScriptContext context;
    final SeekCompleteListenerWrapper.SeekCompleteCallback listener;

    CxClosure2(ScriptContext context, SeekCompleteListenerWrapper.SeekCompleteCallback listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final void notifySeekComplete(
            final SeekCompleteListenerWrapper seekcompletelistenerwrapper,
            final MediaPlayer mediaplayer) {
        context.post(new PostedRunnable() {

            @Override
            public final void execute() {
                listener.notifySeekComplete(seekcompletelistenerwrapper, mediaplayer);
            }
        });
    }
}
