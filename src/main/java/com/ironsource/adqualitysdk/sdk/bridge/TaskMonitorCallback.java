/*
 * Callbacks a task monitor uses to report a task start and a task match.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public interface TaskMonitorCallback {
    void onTaskStarted();

    void onTaskMatched();
}
