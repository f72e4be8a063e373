/*
 * Links scope nodes, each a NetworkConfig, from an inner scope up through its parents. The list
 * methods put the current node's entries ahead of every parent's. The two find methods walk upward
 * and return the first hit, so a name in an inner node hides the same name further up.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

public final class ScopeChain {

    private NetworkConfig node;
    private ScopeChain parent;

    public ScopeChain() {
    }

    public ScopeChain(NetworkConfig node, ScopeChain parent) {
        this.node = node;
        this.parent = parent;
    }

    public final String getName() {
        return node.getSource();
    }

    public final ScopeChain getParent() {
        return parent;
    }

    /**
     * Recursion puts keys innermost first and keeps duplicates across levels; for example, node
     * [a] with parent [b, a] yields [a, b, a]. getAllListeners orders units the same way.
     */
    public final List<String> getAllKeys() {
        List<String> keys = new ArrayList(node.getKeys());
        if (parent != null) {
            keys.addAll(parent.getAllKeys());
        }
        return keys;

    }

    public final List<AdUnit> getAllListeners() {
        List<AdUnit> functions = new ArrayList(node.getUnits());
        if (parent != null) {
            functions.addAll(parent.getAllListeners());
        }
        return functions;

    }

    /**
     * Returns null when no node up to the root has name, since config still holds the last miss.
     */
    public final EventHandler findHandler(String name) {
        ScopeChain current = this;

        // Goes up the chain of scope nodes until an object registered as name is found
        EventHandler config;
        do {
            config = current.node.getHandlers().get(name);
            if (config != null) {
                return config;
            }
            current = current.parent;
        } while (null != current);
        return config;
    }

    public final Action findFunction(String name) {
        ScopeChain other = this;
        Action providerAction;
        do {
            providerAction = other.node.getProviders().get(name);
            if (providerAction != null) {
                return providerAction;
            }
            other = other.parent;
        } while (null != other);
        return providerAction;
    }
}
