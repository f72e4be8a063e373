package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * An ordering operator (<, >=, >): acceptsOrder() says whether the order of the two values satisfies it; values
 * without an order between them never do.
 */
public abstract class AbstractOrderOperation extends BinaryExpression {

    public AbstractOrderOperation(Node left, Node right, VersionedKey key) {
        super(left, right, key);
    }

    abstract boolean acceptsOrder(int order);

    @Override
    public final EvalResult evaluate(Scope scope, ScriptContext ctx) {
        Integer order = compare(getLeft().resolve(scope, ctx).getValue(), getRight().resolve(scope, ctx).getValue());
        return new EvalResult(order != null && acceptsOrder(order));
    }
}
