/*
 * Bridge entry points that unpack positional argument lists and forward them to the context's
 * reflector or bridge. invoke accepts two argument layouts for a filtered reflective call.
 * createResult wraps a SearchRule in a FieldMatchPredicate, builds search options from it and asks
 * the reflector for a FieldValue; execute unwraps that value.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.widget.VideoView;

import java.util.List;

public final class InvokeHelpers extends ArgumentReader {
    /**
     * Index 0 must be a List and index 1 an Integer; a null Integer fails on intValue.
     */
    public static SearchRule.Range buildPair(List<Object> args) {
        return new SearchRule.Range(getArg(args, 0, List.class), getArg(args, 1, Integer.class).intValue());
    }

    /**
     * Layouts are [Class, FieldFilter, extra?] or [Class, target, FieldFilter, extra?]. With fewer
     * than two arguments all four stay null. With exactly two and the second not a FieldFilter,
     * only type is set.
     */
    public static Object invoke(ScriptContext scriptContext, List<Object> args) throws Exception {
        Class type = null;
        FieldFilter filter = null;
        Object extra = null;
        Object target = null;
        if(args.size() > 1) {
            type = getArg(args, 0, Class.class);
            if(args.get(1) instanceof FieldFilter) {
                filter = getArg(args, 1, FieldFilter.class);
                if(args.size() > 2) {
                    extra = getArg(args, 2, Object.class);
                }
            }
            else {
                if(args.size() > 2) {
                    target = getArg(args, 1, Object.class);
                    filter = getArg(args, 2, FieldFilter.class);
                    if(args.size() > 3) {
                        extra = getArg(args, 3, Object.class);
                    }
                }
            }
        }
        return scriptContext.getReflector().invokeWithFilter(type, target, filter, extra);
    }

    /**
     * A null rule returns null without searching; index 2 is optional and read through getListArg.
     */
    public final <T> FieldValue<T> createResult(Scope scope, ScriptContext context, List<Object> args) {
        Object instance = getArg(args, 0, Object.class);
        SearchRule rule = getArg(args, 1, SearchRule.class);
        List<Object> arg = getListArg(args, 2);
        if(rule != null) {
            SearchOptions query = rule.build(new FieldMatchPredicate(rule, scope, context, arg));
            return context.getReflector().createResult(instance, query);
        }

        return null;
    }

    /**
     * Returns null both when no result was built and when the result holds null.
     */
    public final Object execute(Scope scope, ScriptContext context, List<Object> args) {
        FieldValue result = createResult(scope, context, args);
        Object value = null;
        if (result != null) {
            value = result.getValue();
        }

        return value;
    }

    public static Object resolveView(ScriptContext scriptContext, List<Object> args) {
        return scriptContext.getBridge().getMediaPlayer(getArg(args, 0, VideoView.class));
    }
}
