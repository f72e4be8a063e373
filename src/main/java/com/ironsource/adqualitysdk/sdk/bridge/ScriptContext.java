package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * The script runtime of one connector module (the files also say TouchContext, Context2, Context). Here only what
 * ArgumentReader calls; the script engine makes it the module's runtime.
 */
public abstract class ScriptContext {
    // The module's function of that name, looked up through the module and its parents.
    public abstract Action find(String name) throws NoSuchMethodException;
}
