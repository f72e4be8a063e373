/*
 * Literal node holding an Integer; evaluation returns that stored value unchanged.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class IntegerValue extends ValueExpression<Integer> {
    public IntegerValue(Integer value, VersionedKey key) {
        super(value, key);
    }
}
