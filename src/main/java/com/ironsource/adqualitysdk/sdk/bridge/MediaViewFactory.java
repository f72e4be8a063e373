package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.View;

public interface MediaViewFactory {
    <T> ResultWrapper<T> createResult(Object target, ResultOptions options);

    String getTargetName(TargetInfo.Entry entry, TargetConfig config);

    View getView(Activity activity);

    void setCompletionListener(MediaPlayer mediaPlayer, CompletionTracker.Listener listener);

    void setErrorListener(MediaPlayer mediaPlayer, ErrorTracker.Listener listener);

    void setPlayerListener(MediaPlayer mediaPlayer, PlayerTracker.Listener listener);

    void setPreparedListener(MediaPlayer mediaPlayer, PreparedTracker.Listener listener);

    void setViewCallback(View view, ViewCallbackTracker.Callback callback);

    void setViewListener(View view, ViewTracker.Listener listener);
}
