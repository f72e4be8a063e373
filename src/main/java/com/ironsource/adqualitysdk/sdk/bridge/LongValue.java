/*
 * Literal node holding a Long; evaluation returns that stored value unchanged.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class LongValue extends ValueExpression<Long> {
    public LongValue(Long value, VersionedKey key) {
        super(value, key);
    }
}
