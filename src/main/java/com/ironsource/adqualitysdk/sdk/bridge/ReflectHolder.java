/*
 * Bundles one FieldFinder and one ReflectionResolver, created with the holder and returned as the
 * same instances on every call, so all users of a holder share their scratch state.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class ReflectHolder {
    private FieldFinder finder = new FieldFinder();
    private ReflectionResolver resolver = new ReflectionResolver();

    public final FieldFinder getFinder() {
        return this.finder;
    }

    public final ReflectionResolver getResolver() {
        return this.resolver;
    }
}
