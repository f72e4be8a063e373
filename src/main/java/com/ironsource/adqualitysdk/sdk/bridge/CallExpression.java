package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

/**
 * A call: of a script or native function by name, or, with a target, of a method of a native object (Invocable).
 */
public final class CallExpression extends Node {
    private final Node target;
    private final String name;
    private final List<Node> args;

    public CallExpression(Node target, String name, List<Node> args, VersionedKey key) {
        super(key);
        this.target = target;
        this.name = StringInterner.intern(name);
        this.args = args;
    }

    @Override
    public final EvalResult evaluate(Scope scope, ScriptContext ctx) {
        List<Object> values = new ArrayList<>();
        for (Node arg : args) {
            values.add(arg.resolve(scope, ctx).getValue());
        }
        if (target == null) {
            return new EvalResult(ctx.call(name, values, scope));
        }
        return new EvalResult(((Invocable) target.resolve(scope, ctx).getValue()).invoke(name, values, ctx, scope));
    }

    @Override
    public final String toString() {
        return (target != null ? target + "." : "") + name + args;
    }
}
