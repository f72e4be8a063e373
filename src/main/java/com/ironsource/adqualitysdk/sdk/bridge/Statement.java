package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * A statement that gives no value of its own (`break;`): its evaluation is handle().
 */
public abstract class Statement extends Node {

    public Statement() {
        super(null);
    }

    public abstract EvalResult handle(Scope scope, ScriptContext ctx);

    @Override
    public final EvalResult evaluate(Scope scope, ScriptContext ctx) {
        return handle(scope, ctx);
    }
}
