package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.Map;

/**
 * The variables of one script call: its parameters and what it assigns; a name it
 * does not hold is looked up in the caller's scope.
 */
public final class Scope {
    private final Map<String, Object> variables = new HashMap<>();
    private final Scope parent;

    public Scope(Scope parent) {
        this.parent = parent;
    }

    public final void setVariable(String name, Object value) {
        variables.put(name, value);
    }

    public final Object getVariable(String name) {
        if (variables.containsKey(name) || parent == null) {
            return variables.get(name);
        }
        return parent.getVariable(name);
    }
}
