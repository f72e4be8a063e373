package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class FieldMatchPredicate implements FieldPredicate {
    FieldMatchPredicate(ScriptBridge bridge, Scope scope, ScriptContext context, List args) {
        this.bridge = bridge;
        this.scope = scope;
        this.context = context;
        this.args = args;
    }

    private ScriptBridge bridge;
    private List args;
    private ScriptContext context;
    private Scope scope;

    @Override
    public final boolean test(FieldValue value) {
        return this.bridge.getMatcher()
                .matches(value, this.scope, this.context, this.args);
    }
}
