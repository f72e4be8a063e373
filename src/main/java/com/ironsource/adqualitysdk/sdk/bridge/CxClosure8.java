package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

final class CxClosure8 implements CompletionListenerWrapper.PlayerErrorListener {

    private ScriptContext context;
    final CompletionListenerWrapper.PlayerErrorListener listener;

    CxClosure8(ScriptContext context, CompletionListenerWrapper.PlayerErrorListener listener) {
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
