/*
 * A posted task whose constructor ignores the given store job and whose execute does nothing.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class IuClosure extends PostedRunnable {
    IuClosure(KeyValueStore.Job job) {
    }

    @Override
    public final void execute() {
    }
}
