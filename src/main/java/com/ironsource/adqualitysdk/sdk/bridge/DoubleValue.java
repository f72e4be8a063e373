/*
 * Literal node holding a Double; evaluation returns that stored value unchanged.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class DoubleValue extends ValueExpression<Double> {
    public DoubleValue(Double value, VersionedKey key) {
        super(value, key);
    }
}
