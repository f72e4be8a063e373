package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * An equality operator (==, !=): values with an order compare by it (checkState), others by identity (isEqual).
 */
public abstract class AbstractCheckOperation extends BinaryExpression {

    public AbstractCheckOperation(Node left, Node right, VersionedKey key) {
        super(left, right, key);
    }

    abstract boolean checkState(int order);

    abstract boolean isEqual(Object left, Object right);

    @Override
    public final EvalResult evaluate(Scope scope, ScriptContext ctx) {
        Object left = getLeft().resolve(scope, ctx).getValue();
        Object right = getRight().resolve(scope, ctx).getValue();
        Integer order = compare(left, right);
        return new EvalResult(order != null ? checkState(order) : isEqual(left, right));
    }
}
