/*
 * A single-method callback that receives a name, an argument list, a script context and a scope,
 * and returns any object as its result.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

public interface Invocable {
    Object invoke(String str, List<Object> list, ScriptContext context2, Scope scope);
}
