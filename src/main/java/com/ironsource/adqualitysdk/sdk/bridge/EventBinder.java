package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Natives that bind a script function to a native callback. Each takes (function name, direct, [extra args]),
 * after the view or player it binds where it binds one:
 * the callback runs the function with (the binding, the callback's values..., extra args...), at once on the
 * callback's thread when direct, else on the script thread.
 */
public final class EventBinder extends ArgumentReader {

    // Binds the function to the single taps on the view given first: (view, function name, direct, [args])
    // (direct: its result is the tap's).
    public final Object onTap(ScriptContext context, List<Object> args, Scope scope) throws NoSuchMethodException {
        List<Object> rest = args.subList(1, args.size());
        CxClosure10 listener = new CxClosure10(this, getListArg(rest, 2), getArg(rest, 1, Boolean.class), findMethodByArgs(context, rest, 0), scope, context);
        View view = getArg(args, 0, View.class);
        final GestureDetector detector = new GestureDetector(view.getContext(), listener, MainThreadHandler.getMainHandler());
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View touched, MotionEvent event) {
                return detector.onTouchEvent(event);
            }
        });
        return listener;
    }

    // Binds the function to the layout changes of the view given first: (view, function name, direct, [args]).
    public final Object onLayoutChange(ScriptContext context, List<Object> args, Scope scope) throws NoSuchMethodException {
        List<Object> rest = args.subList(1, args.size());
        CxClosure5 listener = new CxClosure5(this, getListArg(rest, 2), getArg(rest, 1, Boolean.class), findMethodByArgs(context, rest, 0), scope, context);
        getArg(args, 0, View.class).addOnLayoutChangeListener(listener);
        return listener;
    }

    // A BroadcastReceiver that runs the function (register it with AndroidBridgeUtils.registerReceiver).
    public final Object onBroadcast(ScriptContext context, List<Object> args, Scope scope) throws NoSuchMethodException {
        return new CxClosure7(this, getArg(args, 1, Boolean.class), findMethodByArgs(context, args, 0), scope, context, getListArg(args, 2));
    }

    // Binds the function to the clicks on the view given first: (view, function name, direct, [args]).
    public final Object onClick(ScriptContext context, List<Object> args, Scope scope) throws NoSuchMethodException {
        List<Object> rest = args.subList(1, args.size());
        CxClosure1 listener = new CxClosure1(this, getListArg(rest, 2), getArg(rest, 1, Boolean.class), findMethodByArgs(context, rest, 0), scope, context);
        getArg(args, 0, View.class).setOnClickListener(listener);
        return listener;
    }

    // The toolbox's hooks: the function runs on each callback of the view or player given first, whose own
    // listener still runs after it: (view or player, function name, direct, [args]).
    public final Object onViewClick(ScriptContext context, List<Object> args, Scope scope) throws NoSuchMethodException {
        ClickListenerWrapper.ClickCallback callback = hook(ClickListenerWrapper.ClickCallback.class, context, args, scope);
        context.getBridge().setClickCallback((View) args.get(0), getArg(args, 2, Boolean.class) ? callback : new CxClosure11(context, callback));
        return callback;
    }

    public final Object onViewTouch(ScriptContext context, List<Object> args, Scope scope) throws NoSuchMethodException {
        TouchListenerWrapper.TouchCallback callback = hook(TouchListenerWrapper.TouchCallback.class, context, args, scope);
        context.getBridge().setTouchCallback((View) args.get(0), getArg(args, 2, Boolean.class) ? callback : new CxClosure14(context, callback));
        return callback;
    }

    public final Object onSeekComplete(ScriptContext context, List<Object> args, Scope scope) throws NoSuchMethodException {
        SeekCompleteListenerWrapper.SeekCompleteCallback callback = hook(SeekCompleteListenerWrapper.SeekCompleteCallback.class, context, args, scope);
        context.getBridge().setSeekCompleteCallback((MediaPlayer) args.get(0), getArg(args, 2, Boolean.class) ? callback : new CxClosure2(context, callback));
        return callback;
    }

    public final Object onPrepared(ScriptContext context, List<Object> args, Scope scope) throws NoSuchMethodException {
        PreparedListenerWrapper.PreparedCallback callback = hook(PreparedListenerWrapper.PreparedCallback.class, context, args, scope);
        context.getBridge().setPreparedCallback((MediaPlayer) args.get(0), getArg(args, 2, Boolean.class) ? callback : new CxClosure3(context, callback));
        return callback;
    }

    public final Object onCompletion(ScriptContext context, List<Object> args, Scope scope) throws NoSuchMethodException {
        CompletionListenerWrapper.CompletionCallback callback = hook(CompletionListenerWrapper.CompletionCallback.class, context, args, scope);
        context.getBridge().setCompletionCallback((MediaPlayer) args.get(0), getArg(args, 2, Boolean.class) ? callback : new CxClosure8(context, callback));
        return callback;
    }

    public final Object onInfo(ScriptContext context, List<Object> args, Scope scope) throws NoSuchMethodException {
        InfoListenerWrapper.Interceptor callback = hook(InfoListenerWrapper.Interceptor.class, context, args, scope);
        context.getBridge().setInfoInterceptor((MediaPlayer) args.get(0), getArg(args, 2, Boolean.class) ? callback : new CxClosure9(context, callback));
        return callback;
    }

    // A callback of that type whose calls run the function given after the view or player, at once.
    private static <T> T hook(Class<T> type, final ScriptContext context, List<Object> args, final Scope scope) throws NoSuchMethodException {
        final List<Object> rest = args.subList(1, args.size());
        final Action action = findMethodByArgs(context, rest, 0);
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, new InvocationHandler() {
            @Override
            public final Object invoke(Object binding, Method method, Object[] values) throws Throwable {
                if (method.getDeclaringClass() == Object.class) {
                    return method.invoke(this, values);
                }
                List list = access$2000(getListArg(rest, 2), values);
                list.add(0, binding);
                action.run(scope, context, list);
                return method.getReturnType() == boolean.class ? false : null;
            }
        }));
    }

    // Runs the function on each frame (on the main thread) until removeFrame(binding): (function name, [args]).
    public final Object onFrame(ScriptContext context, List<Object> args, Scope scope) throws NoSuchMethodException {
        CxClosure4 event = new CxClosure4(new ArrayList<Object>(getListArg(args, 1)), findMethodByArgs(context, args, 0), scope, context);
        FrameTicker.getInstance().addEvent(event);
        return event;
    }

    // Runs the module's handlers of a WebView reporter's reports ("webview." + the report: touch, click, load, ...),
    // on the reporting thread, those marked sync or not as asked: (reporter, sync).
    public final Object onWebViewReports(ScriptContext context, List<Object> args) {
        CjClosure7 listener = new CjClosure7(context, getArg(args, 1, Boolean.class));
        getArg(args, 0, AbstractEventReporter.class).setDelegate(listener);
        return listener;
    }

    public final Object removeFrame(List<Object> args) {
        FrameTicker.getInstance().removeEvent(getArg(args, 0, Event.class));
        return null;
    }

    // The callback's values, then the bound arguments.
    static List access$2000(List args, Object[] values) {
        List<Object> list = new ArrayList<Object>(Arrays.asList(values));
        list.addAll(args);
        return list;
    }
}
