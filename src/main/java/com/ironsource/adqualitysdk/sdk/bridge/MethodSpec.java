package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

/**
 * What MethodLookup looks for: the method counterpart of FieldFilter. Besides ReflectConfig's modifiers and superclass
 * depth: the return type (exact or assignable) and the return types to ignore, the argument count (-1 for any)
 * and types (null for any), and how many matching methods to skip.
 */
public class MethodSpec extends ReflectConfig {
    private int flags;
    private Class returnType;
    private boolean exactReturnType;
    private int argumentCount;
    private List<Class> argumentTypes;
    private List<Class> excludedReturnTypes = new ArrayList<>();

    public MethodSpec() {
        resetDefaults();
    }

    @Override
    protected final void resetDefaults() {
        super.resetDefaults();
        this.flags = 0;
        this.returnType = null;
        this.exactReturnType = false;
        this.argumentCount = -1;
        this.argumentTypes = null;
        this.excludedReturnTypes.clear();
    }

    public final int getFlags() {
        return flags;
    }

    public final Class getReturnType() {
        return returnType;
    }

    public final boolean isExactReturnType() {
        return exactReturnType;
    }

    public final int getArgumentCount() {
        return argumentCount;
    }

    public final List<Class> getArgumentTypes() {
        return argumentTypes;
    }

    public final List<Class> getExcludedReturnTypes() {
        return excludedReturnTypes;
    }

    /**
     * Builds a MethodSpec, from Java or from a script (through {@link #invoke}, by the method names below).
     */
    public static final class Builder extends ReflectConfig.ReflectSubBase implements Invocable {
        private MethodSpec spec = new MethodSpec();

        public final Builder setReturnType(Class type) {
            spec.returnType = type;
            return this;
        }

        public final Builder searchForExactReturnType(boolean exact) {
            spec.exactReturnType = exact;
            return this;
        }

        public final Builder addReturnTypeToIgnore(Class type) {
            spec.excludedReturnTypes.add(type);
            return this;
        }

        public final Builder setArgumentCount(int count) {
            spec.argumentCount = count;
            return this;
        }

        public final Builder addArgumentType(Class type) {
            if (spec.argumentTypes == null) {
                spec.argumentTypes = new ArrayList<>();
            }
            spec.argumentTypes.add(type);
            return this;
        }

        public final Builder skipMethods(int count) {
            spec.flags = count;
            return this;
        }

        public final Builder addModifiersToInclude(int modifiers) {
            spec.requiredModifiers |= modifiers;
            return this;
        }

        public final Builder addModifiersToExclude(int modifiers) {
            spec.excludedModifiers |= modifiers;
            return this;
        }

        // Also searches the superclasses, up to depth of them (-1: all).
        public final Builder searchInSuperclass(boolean search, int depth) {
            spec.exact = search;
            spec.maxCount = depth;
            return this;
        }

        public final Builder reset() {
            spec.resetDefaults();
            return this;
        }

        public final MethodSpec build() {
            return spec;
        }

        @Override
        public final Object invoke(String name, List<Object> list, ScriptContext context, Scope scope) {
            switch (name) {
                case "setReturnType":
                    return setReturnType(getArg(list, 0, Class.class));
                case "searchForExactReturnType":
                    return searchForExactReturnType(getArg(list, 0, Boolean.class));
                case "addReturnTypeToIgnore":
                    return addReturnTypeToIgnore(getArg(list, 0, Class.class));
                case "setArgumentCount":
                    return setArgumentCount(getArg(list, 0, Integer.class));
                case "addArgumentType":
                    return addArgumentType(getArg(list, 0, Class.class));
                case "skipMethods":
                    return skipMethods(getArg(list, 0, Integer.class));
                case "addModifiersToInclude":
                    return addModifiersToInclude(getArg(list, 0, Integer.class));
                case "addModifiersToExclude":
                    return addModifiersToExclude(getArg(list, 0, Integer.class));
                case "searchInSuperclass":
                    return searchInSuperclass(getArg(list, 0, Boolean.class), list.size() > 1 ? getArg(list, 1, Integer.class) : -1);
                case "reset":
                    return reset();
                case "build":
                    return build();
                default:
                    return null;
            }
        }
    }
}
