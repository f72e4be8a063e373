/*
 * Declares a single accessor that supplies a value of type T.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public interface ValueSource<T> {
    T get();
}
