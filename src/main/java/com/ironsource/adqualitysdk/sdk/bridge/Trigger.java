/*
 * Defines a single action with no arguments, run when fire is called.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public interface Trigger {

    void fire();
}
