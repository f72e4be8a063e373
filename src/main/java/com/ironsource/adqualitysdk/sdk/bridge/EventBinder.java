package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Natives that bind a script function to a native callback. Each takes (function name, direct, [extra args]):
 * the callback runs the function with (the binding, the callback's values..., extra args...), at once on the
 * callback's thread when direct, else on the script thread.
 */
public final class EventBinder extends ArgumentReader {

    // A GestureDetector listener whose single tap runs the function (direct: its result is the tap's).
    public final Object onTap(ScriptContext context, List<Object> args, Scope scope) throws NoSuchMethodException {
        return new CxClosure10(this, getListArg(args, 2), getArg(args, 1, Boolean.class), findMethodByArgs(context, args, 0), scope, context);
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

    // A View.OnClickListener that runs the function.
    public final Object onClick(ScriptContext context, List<Object> args, Scope scope) throws NoSuchMethodException {
        return new CxClosure1(this, getListArg(args, 2), getArg(args, 1, Boolean.class), findMethodByArgs(context, args, 0), scope, context);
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
