/*
 * Resolves reflective Method lookups for bridge calls. Index 1 must be a MethodSpec. Index 0 picks
 * the search: a Class is searched as a type, and anything else, null included since instanceof is
 * false, is searched as an instance. findMethod returns one match and findMethods a list;
 * getConfig hands out a fresh spec builder.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Method;
import java.util.List;

public final class MethodFinder extends ArgumentReader {
    public static Method findMethod(ScriptContext scriptContext, List<Object> args) {
        Method method;
        MethodSpec spec = getArg(args, 1, MethodSpec.class);
        if(args.get(0) instanceof Class) {
            method = scriptContext.getReflector().findMethodOf(getArg(args, 0, Class.class), spec);
        }
        else {
            method = scriptContext.getReflector().findMethodOn(getArg(args, 0, Object.class), spec);
        }

        return method;
    }

    public static List<Method> findMethods(ScriptContext scriptContext, List<Object> args) {
        List<Method> methods;
        MethodSpec spec = getArg(args, 1, MethodSpec.class);
        if(args.get(0) instanceof Class) {
            methods = scriptContext.getReflector().findMethodsOf(getArg(args, 0, Class.class), spec);
        }
        else {
            methods = scriptContext.getReflector().findMethods(getArg(args, 0, Object.class), spec);
        }
        return methods;
    }

    public static MethodSpec.Builder getConfig(ScriptContext scriptContext) {
        return scriptContext.getReflector().newMethodSpec();
    }
}
