package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

final class CxClosure3 implements PreparedListenerWrapper.PlayerCompletionListener {

    private ScriptContext context;
    final PreparedListenerWrapper.PlayerCompletionListener listener;

    CxClosure3(ScriptContext context, PreparedListenerWrapper.PlayerCompletionListener listener) {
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
