package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

final class CxClosure2 implements SeekCompleteListenerWrapper.PlayerPreparedListener {

    private ScriptContext context;
    final SeekCompleteListenerWrapper.PlayerPreparedListener listener;

    CxClosure2(ScriptContext context, SeekCompleteListenerWrapper.PlayerPreparedListener listener) {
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
