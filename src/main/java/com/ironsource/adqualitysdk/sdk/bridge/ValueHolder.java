/*
 * Stores one value, possibly null, set at construction and returned unchanged by the final get().
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public class ValueHolder<T> implements ValueSource<T> {
    private T value;

    public ValueHolder(T value) {
        this.value = value;
    }

    @Override
    public final T get() {
        return this.value;
    }
}
