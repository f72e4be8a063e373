/*
 * Literal node holding a Boolean; evaluation returns that stored value unchanged.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class BooleanValue extends ValueExpression<Boolean> {
    public BooleanValue(Boolean value, VersionedKey key) {
        super(value, key);
    }
}
