package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.VideoView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads what Android keeps without a getter, through its own fields: the window root views, a view's click and
 * touch listeners, a VideoView's MediaPlayer and a MediaPlayer's listeners; and puts the SDK's wrappers around
 * them.
 */
public final class ViewCollector {

    // The root views of the app's windows (activities, dialogs, popups).
    public static List<View> collectViews() {
        List<View> views = new ArrayList<>();
        try {
            Class global = Class.forName("android.view.WindowManagerGlobal");
            Object roots = readField(global, global.getMethod("getInstance").invoke(null), "mViews");
            if (roots != null) {
                views.addAll((List<View>) roots);
            }
        } catch (Exception e) {
            Logger.errorUnchecked("ViewCollector", "window views unreadable", e);
        }
        return views;
    }

    public static View.OnClickListener getClickListener(View view) {
        return (View.OnClickListener) readField(listenerInfoClass(), readField(View.class, view, "mListenerInfo"), "mOnClickListener");
    }

    public static View.OnTouchListener getTouchListener(View view) {
        return (View.OnTouchListener) readField(listenerInfoClass(), readField(View.class, view, "mListenerInfo"), "mOnTouchListener");
    }

    public static MediaPlayer getMediaPlayer(VideoView view) {
        return (MediaPlayer) readField(VideoView.class, view, "mMediaPlayer");
    }

    // Wraps the view's touch listener (once) so that the callback sees each touch first.
    public static void setTouchCallback(View view, TouchListenerWrapper.TouchCallback callback) {
        View.OnTouchListener listener = getTouchListener(view);
        if (!(listener instanceof TouchListenerWrapper)) {
            view.setOnTouchListener(new TouchListenerWrapper(listener, callback));
        }
    }

    public static void setSeekCompleteCallback(MediaPlayer player, SeekCompleteListenerWrapper.SeekCompleteCallback callback) {
        Object listener = readField(MediaPlayer.class, player, "mOnSeekCompleteListener");
        if (!(listener instanceof SeekCompleteListenerWrapper)) {
            player.setOnSeekCompleteListener(new SeekCompleteListenerWrapper((MediaPlayer.OnSeekCompleteListener) listener, callback));
        }
    }

    public static void setCompletionCallback(MediaPlayer player, CompletionListenerWrapper.CompletionCallback callback) {
        Object listener = readField(MediaPlayer.class, player, "mOnCompletionListener");
        if (!(listener instanceof CompletionListenerWrapper)) {
            player.setOnCompletionListener(new CompletionListenerWrapper((MediaPlayer.OnCompletionListener) listener, callback));
        }
    }

    public static void setPreparedCallback(MediaPlayer player, PreparedListenerWrapper.PreparedCallback callback) {
        Object listener = readField(MediaPlayer.class, player, "mOnPreparedListener");
        if (!(listener instanceof PreparedListenerWrapper)) {
            player.setOnPreparedListener(new PreparedListenerWrapper((MediaPlayer.OnPreparedListener) listener, callback));
        }
    }

    public static void setInfoInterceptor(MediaPlayer player, InfoListenerWrapper.Interceptor interceptor) {
        Object listener = readField(MediaPlayer.class, player, "mOnInfoListener");
        if (!(listener instanceof InfoListenerWrapper)) {
            player.setOnInfoListener(new InfoListenerWrapper((MediaPlayer.OnInfoListener) listener, interceptor));
        }
    }

    private static Class listenerInfoClass() {
        return ReflectArrays.findClass("android.view.View$ListenerInfo", false);
    }

    // The value of a declared field of owner's class, or null when there is no owner or no such field.
    private static Object readField(Class clazz, Object owner, String name) {
        if (owner == null || clazz == null) {
            return null;
        }
        try {
            Field field = clazz.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (Exception e) {
            return null;
        }
    }
}
