package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * A script function parsed from its JSON; the script engine fills it.
 */
public class Action {
}
