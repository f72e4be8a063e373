package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Whether the app was shrunk and obfuscated: its class names, the network SDKs' among them, no longer are the ones
 * written in the source. Then the providers find a network's classes by their references, not by their names.
 */
final class ShrinkCheck {

    static boolean isShrunk() {
        return !"com.ironsource.adqualitysdk.sdk.bridge.ShrinkCheck".equals(ShrinkCheck.class.getName());
    }
}
