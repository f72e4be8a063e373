package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.View;

public interface MediaViewFactory {
    <T> FieldValue<T> createResult(Object target, ViewOptions options);

    String getTargetName(NetworkConfig.ConnectorSpec entry, StringCallback config);

    View getView(Activity activity);

    void setCompletionListener(MediaPlayer mediaPlayer, PreparedListenerWrapper.PreparedCallback listener);

    void setErrorListener(MediaPlayer mediaPlayer, CompletionListenerWrapper.CompletionCallback listener);

    void setPlayerListener(MediaPlayer mediaPlayer, InfoListenerWrapper.Interceptor listener);

    void setPreparedListener(MediaPlayer mediaPlayer, SeekCompleteListenerWrapper.SeekCompleteCallback listener);

    void setViewCallback(View view, TouchListenerWrapper.TouchCallback callback);

    void setViewListener(View view, ClickListenerWrapper.ClickCallback listener);
}
