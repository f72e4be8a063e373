/*
 * Declares an abstract task type that adds no members to PostedRunnable.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public abstract class AbstractTask extends PostedRunnable {
}
