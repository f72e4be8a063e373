package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/**
 * A script's deep-search rule (InvokeHelpers.createResult): which values match (its FieldValueMatcher: a type test
 * and, if named, a script function) and how far to search (its Range: field names and depth).
 */
public final class SearchRule {
    private final FieldValueMatcher matcher;
    private final Range range;

    public SearchRule(FieldValueMatcher matcher, Range range) {
        this.matcher = matcher;
        this.range = range;
    }

    public final FieldValueMatcher getMatcher() {
        return matcher;
    }

    public final SearchOptions build(FieldPredicate predicate) {
        return new SearchOptions.Builder().build(predicate, range.names, range.level);
    }

    // The names and depth of a deep search (InvokeHelpers.buildPair).
    public static final class Range {
        private final List<String> names;
        private final int level;

        public Range(List<String> names, int level) {
            this.names = names;
            this.level = level;
        }
    }
}
