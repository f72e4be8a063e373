/*
 * Static view helpers that scripts call with a positional argument list. Most read their arguments
 * with getArg and delegate to the bridge from the ScriptContext. createWebViewTracker instead
 * builds a WebViewTracker directly from a JSON config and an optional ViewPredicate.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import java.util.List;

import org.json.JSONObject;

public final class ViewFunctions extends ArgumentReader {
    public static WebView createWebView(ScriptContext touchContext, List<Object> values) {
        Activity activity = getArg(values, 0, Activity.class);

        int backgroundColor = getArg(values, 1, Integer.class);

        String content = getArg(values, 2, String.class);

        // The int color from index 1 and the content string from index 2 go unchanged to
        // findWebView, along with the activity.
        WebView result = touchContext.getBridge().findWebView(activity, backgroundColor, content);

        return result;
    }

    public static boolean checkView(ScriptContext touchContext, List<Object> values) {
        View view = getArg(values, 0, View.class);

        boolean result = touchContext.getBridge().isVisible(view);

        return result;

    }

    /**
     * E is fixed by the call site, so the Class at index 1 is used unchecked. Index 2 is unboxed
     * with booleanValue and throws NullPointerException if it is null.
     */
    public static <E extends View> E findView(ScriptContext touchContext, List<Object> values) {
        View parent = getArg(values, 0, View.class);
        Class<E> typeClass = getArg(values, 1, Class.class);

        Boolean zero = getArg(values, 2, Boolean.class);
        return touchContext.getBridge().findViewOfType(parent, typeClass, zero.booleanValue());
    }

    public static View getRootView(ScriptContext touchContext, List<Object> values) {
        Activity activity = getArg(values, 0, Activity.class);

        View view = touchContext.getBridge().getContentView(activity);

        return view;
    }

    public static WebViewTracker createWebViewTracker(ScriptContext touchContext, List<Object> values) {
        JSONObject config = getArg(values, 0, JSONObject.class);

        // A one-element list gives a tracker with a null predicate; index 1 is read only when
        // present.
        ViewPredicate predicate = values.size() > 1 ? getArg(values, 1, ViewPredicate.class) : null;

        return new WebViewTracker(config, predicate);
    }
}
