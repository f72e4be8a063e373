/*
 * Generic literal node: it stores one value at construction and returns it in a new EvalResult,
 * ignoring scope and context. equals and hashCode use only the value and the exact runtime class,
 * so an IntegerValue holding 1 never equals a LongValue holding 1L.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public class ValueExpression<T> extends Node {
    private T value;

    public ValueExpression(T value, VersionedKey key) {
        super(key);
        this.value = value;
    }

    @Override
    public final EvalResult evaluate(Scope scope, ScriptContext ctx) {
        return new EvalResult(value);
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ValueExpression<?> that = (ValueExpression<?>) o;

        // Null-safe comparison: two nodes of the same class that both hold null are equal, and
        // their hash is 0.
        return value != null ? value.equals(that.value) : that.value == null;
    }

    @Override
    public int hashCode() {
        return value != null ? value.hashCode() : 0;
    }
}
