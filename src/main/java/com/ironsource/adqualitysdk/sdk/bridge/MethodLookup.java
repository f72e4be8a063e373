/*
 * Finds the methods of a class that satisfy a MethodSpec, mirroring how FieldFinder finds fields.
 * Both public lookups build a fresh MethodFilter, so the spec's skip count starts anew on each
 * call and no state is shared between calls. The filter sees either clazz's declared methods or,
 * for an exact spec, the wider set from getAllMethods, and accepted methods are added in that
 * order. Unlike fields, methods are not made accessible here.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class MethodLookup {
    /**
     * Returns the first accepted method, or null when none passed.
     */
    public final Method findMethod(Class clazz, MethodSpec spec) {
        ArrayList arrayList = new ArrayList();
        collectMethods(clazz, spec, arrayList);
        if (arrayList.isEmpty()) {
            return null;
        }
        return (Method) arrayList.get(0);
    }

    /**
     * Returns all accepted methods in a new list owned by the caller; the list is empty when none
     * match.
     */
    public final List<Method> findMethods(Class clazz, MethodSpec spec) {
        ArrayList arrayList = new ArrayList();
        collectMethods(clazz, spec, arrayList);
        return arrayList;
    }

    private void collectMethods(Class<?> clazz, MethodSpec methodSpec, List<Method> list) {
        MethodFilter methodFilter = new MethodFilter();
        methodFilter.setCriteria(methodSpec);
        collectMatchingMethods(clazz, methodFilter, list);
    }

    private void collectMatchingMethods(Class<?> clazz, MethodFilter methodFilter, List<Method> list) {
        List<Method> collection;
        MethodSpec methodSpec = methodFilter.getCriteria();
        // An exact spec means walking superclasses with getMaxCount as the step limit; otherwise
        // only methods declared by clazz itself are checked, and inherited ones are left out.
        if (methodSpec == null || !methodSpec.isExact()) {
            collection = Arrays.asList(clazz.getDeclaredMethods());
        } else {
            collection = getAllMethods(clazz, methodSpec.isExact(), methodSpec.getMaxCount());
        }
        for (Method method : collection) {
            if (methodFilter.accept(method)) {
                list.add(method);
            }
        }
    }

    /**
     * Concatenates the declared and public methods of cls, then, when includeSuper is set, those
     * of up to maxSuperSteps superclasses. A limit of 1 adds only the direct parent, and a
     * negative one walks to the root. A null class gives an empty list, and Arrays.asList returns
     * a fixed-size view that the caller only iterates.
     */
    private static List<Method> getAllMethods(Class<?> cls, boolean includeSuper, int maxSuperSteps) {
        Method[] methods = new Method[0];
        if (cls != null) {
            methods = ReflectArrays.concatMethods(cls.getDeclaredMethods(), cls.getMethods());
            if (!includeSuper) {
                return Arrays.asList(methods);
            }
            Class<?> superclass = cls.getSuperclass();
            int i2 = 0;
            while (superclass != null && i2 != maxSuperSteps) {
                methods = ReflectArrays.concatMethods(ReflectArrays.concatMethods(methods, superclass.getDeclaredMethods()), superclass.getMethods());
                superclass = superclass.getSuperclass();
                i2++;
            }
        }
        return Arrays.asList(methods);
    }

    /**
     * Tests methods one at a time against a MethodSpec and skips the first getFlags() matches
     * before accepting any.
     */
    final class MethodFilter {
        private int remaining;
        private MethodSpec criteria;

        private MethodFilter() {
        }

        public final void setCriteria(MethodSpec spec) {
            this.criteria = spec;
            this.remaining = spec.getFlags();
        }

        public final MethodSpec getCriteria() {
            return this.criteria;
        }

        public final boolean accept(Method method) {
            // Same modifier rules as FieldMatcher: all required bits present, no excluded bit
            // present, and the return type not in the excluded set.
            if (this.criteria == null || (method.getModifiers() & this.criteria.getRequiredModifiers()) != this.criteria.getRequiredModifiers() || (method.getModifiers() & this.criteria.getExcludedModifiers()) != 0 || this.criteria.getExcludedReturnTypes().contains(method.getReturnType())) {
                return false;
            }
            Class<?>[] parameterTypes = method.getParameterTypes();
            // An argument count of -1 means any arity; otherwise it must equal the parameter
            // count.
            if (!(this.criteria.getArgumentCount() == -1 || this.criteria.getArgumentCount() == parameterTypes.length)) {
                return false;
            }
            List<Class> expectedTypes = this.criteria.getArgumentTypes();
            // When types are given, they must equal the parameters position by position, with no
            // subtype match; for example, [int, String] rejects (int, Object).
            if (expectedTypes != null) {
                if (expectedTypes.size() != parameterTypes.length) {
                    return false;
                }
                for (int i = 0; i < expectedTypes.size(); i++) {
                    if (!expectedTypes.get(i).equals(parameterTypes[i])) {
                        return false;
                    }
                }
            }
            // A null return type accepts any method. Otherwise the return type must match exactly
            // or be a supertype of the method's return type, depending on isExactReturnType.
            if (!(this.criteria.getReturnType() == null || (this.criteria.isExactReturnType() ? method.getReturnType().equals(this.criteria.getReturnType()) : this.criteria.getReturnType().isAssignableFrom(method.getReturnType())))) {
                return false;
            }
            // Example: flags 1 rejects the first fully matching method and accepts the second and
            // later ones.
            if (this.remaining == 0) {
                return true;
            }
            this.remaining--;
            return false;
        }
    }
}
