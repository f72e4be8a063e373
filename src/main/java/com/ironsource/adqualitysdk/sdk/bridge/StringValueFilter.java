/*
 * Accepts a wrapped value only when getValue returns a String, so a null value fails.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class StringValueFilter implements FieldPredicate {
    @Override
    public final boolean test(FieldValue resultWrapper) {
        return (resultWrapper.getValue() instanceof String);
    }
}
