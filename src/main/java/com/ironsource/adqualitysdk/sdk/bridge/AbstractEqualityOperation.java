package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * An equality operator (==, !=): values with an order compare by it (acceptsOrder), others by identity (acceptsValues).
 */
public abstract class AbstractEqualityOperation extends BinaryExpression {

    public AbstractEqualityOperation(Node left, Node right, VersionedKey key) {
        super(left, right, key);
    }

    abstract boolean acceptsOrder(int order);

    abstract boolean acceptsValues(Object left, Object right);

    @Override
    public final EvalResult evaluate(Scope scope, ScriptContext ctx) {
        Object left = getLeft().resolve(scope, ctx).getValue();
        Object right = getRight().resolve(scope, ctx).getValue();
        Integer order = compare(left, right);
        return new EvalResult(order != null ? acceptsOrder(order) : acceptsValues(left, right));
    }
}
