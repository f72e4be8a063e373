package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A network's adapter: the network's id, the SDK's AdRequest, the
 * network SDK's version and its classes under the aliases the connector scripts use, and the functions the scripts
 * call on it (the built-in ones and the network's own).
 */
public abstract class BaseAdapter {
    // How a version looks when an adapter reads it from a static String of the network SDK.
    static final String VERSION_PATTERN = "\\d+(\\.\\d+)+";

    // A function the connector scripts call on the adapter by name.
    public interface JsFunction {
        Object call(List<Object> args, ScriptContext context);
    }

    private final String id;
    private final AdRequest request;
    private final Map<String, JsFunction> functions = new HashMap<>();
    private String value;

    public BaseAdapter(String id, AdRequest request) {
        this.id = id;
        this.request = request;
    }

    // The network SDK's version as the adapter reads it, null when it cannot.
    public abstract String getSdkVersion();

    // The network SDK's class a script names by its alias, null for an alias the adapter does not know.
    abstract Class resolveClass(String alias);

    // The network's own script functions, by name.
    Map<String, JsFunction> getFunctions() {
        return new HashMap<>();
    }

    public final String getId() {
        return id;
    }

    public final AdRequest getRequest() {
        return request;
    }

    // The network SDK's version: the one a script found, else the adapter's reading.
    public final String getPackageName() {
        return value != null ? value : getSdkVersion();
    }

    // A script sets the SDK's version where the adapter cannot read it.
    public final void setValue(String value) {
        this.value = value;
    }

    public final Context getContext() {
        return request.getActivity();
    }

    // Makes the script functions callable: getClass(alias), setSdkVersion(version), getContext(), then the network's.
    public final void start() {
        functions.put("getClass", new BgClosure2(this));
        functions.put("setSdkVersion", new BgClosure4(this));
        functions.put("getContext", new BgClosure5(this));
        functions.putAll(getFunctions());
    }

    // The script function of that name, null before start() or for a name the adapter does not have.
    public final JsFunction getFunction(String name) {
        return functions.get(name);
    }

    static Class access$2600(BaseAdapter adapter, String alias) {
        return adapter.resolveClass(alias);
    }

    // The first argument of that type.
    static <T> T access$2000(List<Object> args, Class<T> type) {
        for (Object arg : args) {
            if (type.isInstance(arg)) {
                return type.cast(arg);
            }
        }
        return null;
    }

    static String access$3300(BaseAdapter adapter) {
        return adapter.getPackageName();
    }
}
