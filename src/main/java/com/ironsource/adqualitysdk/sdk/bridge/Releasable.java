/*
 * Single-method interface: implementers supply a release method that takes no arguments and
 * returns nothing.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public interface Releasable {
    void release();
}
