package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The script runtime of one connector module: finds the
 * module's functions through its ScopeChain, calls the native libraries (a script names a native by its Java
 * method name, or by LibraryClass.method), runs the module's event handlers in three modes (at once on the
 * caller's thread, on the script thread, on the main thread), keeps timers and JSON processors.
 * A module's handlers are its "handlers": {event: {"sync": bool, "main": bool, "function": name}}.
 */
public final class ScriptContext implements Listener {
    private static final Class[] LIBRARIES = {TimerFunctions.class, AndroidBridgeUtils.class, EventBinder.class,
            StringFunctions.class, ViewFunctions.class, MethodFinder.class, InvokeHelpers.class, BridgeFunctions.class};
    private static Handler scriptHandler;

    private final AdUnitHandler unit;
    private final EventController session;
    private final BaseAdapter adapter;
    private final ScopeChain chain;
    private final Map<String, BridgeInvoker> natives = new HashMap<>();
    private final List<JsonProcessor> processors = new ArrayList<>();
    private final List<ActivityResumeHandler> resumeHandlers = new ArrayList<>();
    private final ScriptEventListener eventListener = new CjClosure10(this);

    // A module that a unit runs for its network's adapter; the SDK's events go to the session.
    public ScriptContext(AdUnitHandler handler, EventController session, BaseAdapter adapter, ScopeChain chain) {
        this.unit = handler;
        this.session = session;
        this.adapter = adapter;
        this.chain = chain;
        for (Class library : LIBRARIES) {
            addLibrary(library);
        }
        for (AdUnit unit : chain.getAllListeners()) {
            if ("lifecycle".equals(unit.getType())) {
                resumeHandlers.add(new ActivityResumeHandler(new CjClosure8(this, unit.getActivities())));
            }
        }
    }

    // Each public method the library class declares is a native, under its name and under Library.name.
    private void addLibrary(Class library) {
        Object instance;
        try {
            instance = library.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        for (Method method : library.getDeclaredMethods()) {
            if (Modifier.isPublic(method.getModifiers())) {
                BridgeInvoker invoker = new NativeFunction(method, instance);
                if (!natives.containsKey(method.getName())) {
                    natives.put(method.getName(), invoker);
                }
                natives.put(library.getSimpleName() + "." + method.getName(), invoker);
            }
        }
    }

    public final String getTag() {
        return chain.getName();
    }

    public final AdUnitHandler getUnit() {
        return unit;
    }

    public final EventController getSession() {
        return session;
    }

    // The SDK's toolbox the natives use (getReflector() gives the same): the adapter's, else the SDK's own.
    public final AdRequest getBridge() {
        return adapter != null ? adapter.getRequest() : SdkController.access$4300(SdkController.getInstance());
    }

    public final AdRequest getReflector() {
        return getBridge();
    }

    public final Context getContext() {
        return SdkController.getInstance().getContext();
    }

    // A script's event for the server: sent through the session as the module's JSON processors return it.
    public final void dispatch(String event, JSONObject properties) {
        session.send(event, process(event, properties));
    }

    // The module's function of that name, looked up through the module and its parents; null if none.
    public final Action findAction(String name) {
        return chain.findFunction(name);
    }

    // Calls a script function, else the adapter's function, else a native, by name.
    public final Object call(String name, List<Object> args, Scope scope) {
        Action action = findAction(name);
        if (action != null) {
            return action.run(scope, this, args).getValue();
        }
        BaseAdapter.JsFunction function = adapter != null ? adapter.getFunction(name) : null;
        if (function != null) {
            return function.call(args, this);
        }
        BridgeInvoker invoker = natives.get(name);
        if (invoker == null) {
            try {
                ArgumentReader.findMethodByName(this, name);
            } catch (NoSuchMethodException e) {
                throw NativeFunction.<RuntimeException>rethrow(e);
            }
        }
        return invoker.invoke(this, name, args, scope);
    }

    public final void registerProcessor(JsonProcessor processor) {
        processors.add(processor);
    }

    // Runs the JSON processors the scripts registered, in order, each on what the one before gave.
    public final JSONObject process(String type, JSONObject data) {
        for (JsonProcessor processor : new ArrayList<>(processors)) {
            data = processor.process(type, data);
        }
        return data;
    }

    // The script thread, shared by all modules (a new one if the last one ended).
    static synchronized Handler getScriptHandler() {
        if (scriptHandler == null || !scriptHandler.getLooper().getThread().isAlive()) {
            HandlerThread thread = new HandlerThread("AdQualityScripts");
            thread.start();
            scriptHandler = new Handler(thread.getLooper());
        }
        return scriptHandler;
    }

    public final void post(PostedRunnable task) {
        getScriptHandler().post(task);
    }

    public final void postTask(PostedRunnable task, boolean onMainThread) {
        if (onMainThread) {
            MainThreadHandler.postToMainThread(task);
        } else {
            post(task);
        }
    }

    // Timers on the main thread.
    public static void schedule(PostedRunnable task, long delay) {
        MainThreadHandler.postToMainThreadDelayed(task, delay);
    }

    public static void clear(PostedRunnable task) {
        MainThreadHandler.getMainHandler().removeCallbacks(task);
    }

    // Timers on the script thread.
    public final void reschedule(PostedRunnable task, long delay) {
        getScriptHandler().postDelayed(task, delay);
    }

    public final void cancel(PostedRunnable task) {
        getScriptHandler().removeCallbacks(task);
    }

    // An SDK event for the scripts: on the script thread, then in the three modes.
    @Override
    public final void onCall(String name, List<Object> args) {
        new CjClosure3(this).onEvent(name, args);
    }

    @Override
    public final void onTokenChanged() {
        eventListener.onEvent("tokenChanged", Collections.emptyList());
    }

    @Override
    public final void detach() {
        for (ActivityResumeHandler handler : resumeHandlers) {
            handler.release();
        }
        resumeHandlers.clear();
    }

    @Override
    public final void destroy() {
        processors.clear();
    }

    // Runs the module's handler of the event if it runs in this mode.
    static void access$2600(ScriptContext context, String eventName, boolean sync, boolean onMainThread, List args) {
        EventHandler handler = context.chain.findHandler(eventName);
        if (handler != null && handler.isSync() == sync && handler.isOnMainThread() == onMainThread) {
            Action action = context.findAction(handler.getFunctionName());
            if (action != null) {
                action.run(new Scope(null), context, args);
            }
        }
    }

    // An activity passes the filter when the filter is empty or names its class.
    static boolean access$3300(Activity activity, List<String> filters) {
        return filters == null || filters.isEmpty() || filters.contains(activity.getClass().getName());
    }

    // A public method of a native library: its parameters get the context, the scope or the call's arguments.
    private static final class NativeFunction implements BridgeInvoker {
        private final Method method;
        private final Object library;

        NativeFunction(Method method, Object library) {
            this.method = method;
            this.library = library;
        }

        @Override
        public final Object invoke(ScriptContext context, String functionName, List<Object> args, Scope scope) {
            Class<?>[] types = method.getParameterTypes();
            Object[] values = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                values[i] = types[i] == ScriptContext.class ? context : types[i] == Scope.class ? scope : args;
            }
            try {
                return method.invoke(library, values);
            } catch (InvocationTargetException e) {
                throw NativeFunction.<RuntimeException>rethrow(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        @SuppressWarnings("unchecked")
        static <T extends Throwable> T rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
