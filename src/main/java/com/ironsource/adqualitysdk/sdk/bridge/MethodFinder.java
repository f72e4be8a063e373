package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Method;
import java.util.List;

public final class MethodFinder extends ArgumentReader {
    public static Method findMethod(ScriptContext scriptContext, List<Object> args) {
        Method method;
        MethodSpec spec = getArg(args, 1, MethodSpec.class);
        if(args.get(0) instanceof Class) {
            method = scriptContext.getReflector().findStatic(getArg(args, 0, Class.class), spec);
        }
        else {
            method = scriptContext.getReflector().find(getArg(args, 0, Object.class), spec);
        }

        return method;
    }

    public static List<Method> findMethods(ScriptContext scriptContext, List<Object> args) {
        List<Method> methods;
        MethodSpec spec = getArg(args, 1, MethodSpec.class);
        if(args.get(0) instanceof Class) {
            methods = scriptContext.getReflector().findAllStatic(getArg(args, 0, Class.class), spec);
        }
        else {
            methods = scriptContext.getReflector().findAll(getArg(args, 0, Object.class), spec);
        }
        return methods;
    }

    public static MethodSpec.Builder getConfig(ScriptContext scriptContext) {
        return scriptContext.getReflector().newBuilder();
    }
}
