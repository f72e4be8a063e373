/*
 * Contract for calling a named script function with positional arguments and a scope.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

public interface BridgeInvoker {
    Object invoke(ScriptContext context, String functionName, List<Object> args, Scope scope);
}
