/*
 * Groups one SearchOptions with a FieldStack and two hash sets, and holds a flag that starts false
 * until enable() is called. The getters hand out the live sets and objects rather than copies, so
 * callers change this builder's state directly.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashSet;
import java.util.Set;

public final class ChainBuilder<T> {
    private Set<T> items;
    private boolean enabled;
    private FieldStack handler;
    private Set<Object> objects;
    private SearchOptions config;

    /**
     * SearchOptions based constructor
     */
    public ChainBuilder(SearchOptions config) {
        this.config = config;
        this.handler = new FieldStack();
        this.objects = new HashSet<>();
        this.items =  new HashSet<>();
    }

    public final SearchOptions getConfig() {
        return config;
    }

    public final FieldStack getHandler() {
        return handler;
    }

    public final Set<Object> getObjects() {
        return objects;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    /**
     * Returns this builder so the call can be chained; there is no way to turn the flag back off.
     */
    public final ChainBuilder enable() {
        this.enabled = true;
        return this;
    }

    /**
     * Backed by a HashSet, so an item equal to one already present is ignored.
     */
    public final void add(T item) {
        items.add(item);
    }

    public final Set<T> getItems() {
        return items;
    }
}
