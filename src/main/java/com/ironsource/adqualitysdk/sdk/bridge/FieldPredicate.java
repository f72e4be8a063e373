/*
 * Tests a field together with its value, returning true to accept it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public interface FieldPredicate {
    boolean test(FieldValue fieldValue);
}
