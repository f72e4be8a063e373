package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * A variable: read where it stands, the target of an assignment (AssignmentExpression).
 */
public final class VariableExpression extends Node {
    private final String name;

    public VariableExpression(String name, VersionedKey key) {
        super(key);
        this.name = StringInterner.intern(name);
    }

    public final String getName() {
        return name;
    }

    @Override
    public final EvalResult evaluate(Scope scope, ScriptContext ctx) {
        return new EvalResult(scope.getVariable(name));
    }

    @Override
    public final String toString() {
        return name;
    }
}
