/*
 * Filters a FieldValue through an optional type test and an optional named action looked up on the
 * ScriptContext. The type test runs first and a failure ends the match. When no action name is
 * set, or none is found under it, the match succeeds; otherwise the action's result decides.
 * Builder fills a single instance, and each type setter replaces the previous test, so only the
 * last one counts.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

public final class FieldValueMatcher {
    private String actionName;
    private TypeMatcher matcher;
    public final boolean matches(FieldValue sourceField, Scope scope, ScriptContext generator, List<Object> arguments) {
        boolean matched = true;
        if (this.matcher != null) {
            matched = this.matcher.matches(sourceField);
        }
        if (!matched) {
            return false;
        }
        if (this.actionName == null) {
            return true;
        }
        Action action = generator.findAction(this.actionName);
        if (action == null) {
            return true;
        }
        // The copy keeps the caller's list unchanged: arguments [x, y] become params [sourceField,
        // x, y].
        List<Object> params = new ArrayList<>(arguments);
        params.add(0, sourceField);
        return action.run(scope, generator, params).isTrue();
    }
    static abstract class TypeMatcher {
        private Class type;
        abstract boolean matches(FieldValue sourceField);
        TypeMatcher(Class clazz) {
            this.type = clazz;
        }
        final Class getType() {
            return this.type;
        }
    }
    static final class ExactTypeMatcher extends TypeMatcher {
        ExactTypeMatcher(Class type) {
            super(type);
        }
        @Override
        public final boolean matches(FieldValue sourceField) {
            // Compares the declared field type exactly. For a Number matcher, a field declared as
            // Integer fails here but passes AssignableTypeMatcher.
            return getType().equals(sourceField.getField().getType());
        }
    }
    static final class AssignableTypeMatcher extends TypeMatcher {
        AssignableTypeMatcher(Class type) {
            super(type);
        }
        @Override
        public final boolean matches(FieldValue sourceField) {
            return getType().isAssignableFrom(sourceField.getField().getType());
        }
    }
    static final class InstanceMatcher extends TypeMatcher {
        InstanceMatcher(Class type) {
            super(type);
        }
        @Override
        final boolean matches(FieldValue sourceField) {
            // Tests the runtime value rather than the declared type, so a null value never
            // matches.
            return getType().isInstance(sourceField.getValue());
        }
    }
    public static final class Builder {
        /**
         * build returns this same object, so builder calls made after build still change a matcher
         * already handed out.
         */
        private FieldValueMatcher matcher = new FieldValueMatcher();
        public final Builder exactType(Class type) {
            this.matcher.matcher = new ExactTypeMatcher(type);
            return this;
        }
        public final Builder assignableFrom(Class type) {
            this.matcher.matcher = new AssignableTypeMatcher(type);
            return this;
        }
        public final Builder instanceOf(Class type) {
            this.matcher.matcher = new InstanceMatcher(type);
            return this;
        }
        public final Builder named(String name) {
            this.matcher.actionName = name;
            return this;
        }
        public final FieldValueMatcher build() {
            return this.matcher;
        }
    }
}
