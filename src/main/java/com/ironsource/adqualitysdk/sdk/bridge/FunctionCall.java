/*
 * Defines a callable that takes a list of arguments and returns a result.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

public interface FunctionCall {

    Object invoke(List<Object> list);
}
