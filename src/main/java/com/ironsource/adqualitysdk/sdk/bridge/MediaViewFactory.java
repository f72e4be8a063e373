/*
 * Abstracts the hooks the SDK needs on host media and views. It creates typed field results for a
 * target, fetches a connector specification with a string callback, finds an activity's content
 * view, and attaches callback wrappers to MediaPlayer events and to View touches and clicks.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.View;

public interface MediaViewFactory {
    <T> FieldValue<T> createResult(Object target, SearchOptions options);

    String fetchConnector(NetworkConfig.ConnectorSpec spec, StringCallback callback);

    View getContentView(Activity activity);

    void setPreparedCallback(MediaPlayer mediaPlayer, PreparedListenerWrapper.PreparedCallback listener);

    void setCompletionCallback(MediaPlayer mediaPlayer, CompletionListenerWrapper.CompletionCallback listener);

    void setInfoInterceptor(MediaPlayer mediaPlayer, InfoListenerWrapper.Interceptor listener);

    void setSeekCompleteCallback(MediaPlayer mediaPlayer, SeekCompleteListenerWrapper.SeekCompleteCallback listener);

    void setTouchCallback(View view, TouchListenerWrapper.TouchCallback callback);

    void setClickCallback(View view, ClickListenerWrapper.ClickCallback listener);
}
