package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * The array and lookup helpers of the reflection toolbox.
 */
public final class ReflectArrays {

    public static Field[] concatFields(Field[] first, Field[] second) {
        Field[] all = new Field[first.length + second.length];
        System.arraycopy(first, 0, all, 0, first.length);
        System.arraycopy(second, 0, all, first.length, second.length);
        return all;
    }

    public static Method[] concatMethods(Method[] first, Method[] second) {
        Method[] all = new Method[first.length + second.length];
        System.arraycopy(first, 0, all, 0, first.length);
        System.arraycopy(second, 0, all, first.length, second.length);
        return all;
    }

    // A class is searched unless its name is on the exclude list.
    public static boolean isAllowed(Class clazz, List<String> classExcludeList) {
        return classExcludeList == null || !classExcludeList.contains(clazz.getName());
    }

    // The class of that name, or null when there is none.
    public static Class findClass(String name, boolean initialize) {
        try {
            return Class.forName(name, initialize, ReflectArrays.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    // The public method of that name that takes these arguments, on a class or on an object's class; else null.
    public static Method findMethod(Object classOrObject, String name, List<Object> args) {
        Class clazz = classOrObject instanceof Class ? (Class) classOrObject : classOrObject.getClass();
        for (Method method : clazz.getMethods()) {
            if (method.getName().equals(name) && accepts(method.getParameterTypes(), args)) {
                return method;
            }
        }
        return null;
    }

    // A null argument fits any object parameter.
    private static boolean accepts(Class<?>[] types, List<Object> args) {
        if (types.length != args.size()) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            Object arg = args.get(i);
            if (arg == null ? types[i].isPrimitive() : !types[i].isInstance(arg)) {
                return false;
            }
        }
        return true;
    }
}
