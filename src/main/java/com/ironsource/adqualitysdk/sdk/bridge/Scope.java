package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * The variables of one script call (the files also say TouchEvent); the script engine fills it.
 */
public class Scope {
}
