package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/**
 * A script's deep-search rule (InvokeHelpers.createResult): which values match (its EventMatcher: a type test
 * and, if named, a script function) and how far to search (its MethodDispatcher: field names and depth).
 */
public final class ScriptBridge {
    private final EventMatcher matcher;
    private final MethodDispatcher dispatcher;

    public ScriptBridge(EventMatcher matcher, MethodDispatcher dispatcher) {
        this.matcher = matcher;
        this.dispatcher = dispatcher;
    }

    public final EventMatcher getMatcher() {
        return matcher;
    }

    public final ViewOptions build(FieldPredicate predicate) {
        return new ViewOptions.Builder().build(predicate, dispatcher.names, dispatcher.level);
    }

    // The names and depth of a deep search (InvokeHelpers.buildPair).
    public static final class MethodDispatcher {
        private final List<String> names;
        private final int level;

        public MethodDispatcher(List<String> names, int level) {
            this.names = names;
            this.level = level;
        }
    }
}
