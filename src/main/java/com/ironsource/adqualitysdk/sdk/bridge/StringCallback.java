/*
 * Defines a callback that receives one string result.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public interface StringCallback {

    void onResult(String str);
}
