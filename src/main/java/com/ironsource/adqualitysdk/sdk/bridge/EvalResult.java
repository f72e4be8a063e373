package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * What evaluating a node or running an Action gives: a value, and whether a
 * `break;` ended the run.
 */
public final class EvalResult {
    private final Object value;
    private boolean done;

    public EvalResult(Object value) {
        this.value = value;
    }

    public final Object getValue() {
        return value;
    }

    public final boolean isTrue() {
        return Boolean.TRUE.equals(value);
    }

    public final Number getNumber() {
        return (Number) value;
    }

    public final void markDone() {
        done = true;
    }

    public final boolean isDone() {
        return done;
    }
}
