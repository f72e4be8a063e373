package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * An arithmetic operator (-, *, %): both sides are numbers, compute() widens them as needed.
 */
public abstract class AbstractNumberOperation extends BinaryExpression {

    public AbstractNumberOperation(Node left, Node right, VersionedKey key) {
        super(left, right, key);
    }

    public abstract Number compute(Number left, Number right);

    @Override
    public final EvalResult evaluate(Scope scope, ScriptContext ctx) {
        return new EvalResult(compute(getLeft().resolve(scope, ctx).getNumber(), getRight().resolve(scope, ctx).getNumber()));
    }
}
