package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The array and lookup helpers of the reflection toolbox.
 */
public final class ReflectArrays {

    // The members of first, then those of second that first does not hold.
    public static Field[] concatFields(Field[] first, Field[] second) {
        Set<Field> all = new LinkedHashSet<>(Arrays.asList(first));
        all.addAll(Arrays.asList(second));
        return all.toArray(new Field[0]);
    }

    public static Method[] concatMethods(Method[] first, Method[] second) {
        Set<Method> all = new LinkedHashSet<>(Arrays.asList(first));
        all.addAll(Arrays.asList(second));
        return all.toArray(new Method[0]);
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

    // A null argument fits any object parameter; a primitive parameter takes its boxed value.
    private static boolean accepts(Class<?>[] types, List<Object> args) {
        if (types.length != args.size()) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            Object arg = args.get(i);
            Class<?> type = types[i].isPrimitive() ? Array.get(Array.newInstance(types[i], 1), 0).getClass() : types[i];
            if (arg == null ? types[i].isPrimitive() : !type.isInstance(arg)) {
                return false;
            }
        }
        return true;
    }
}
