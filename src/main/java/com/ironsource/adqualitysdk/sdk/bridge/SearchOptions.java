/*
 * Holds the settings for a field search: a FieldPredicate filter, an optional FieldReflector
 * adapter, and an Options record with names, level and integer limits. The constructor is private,
 * so instances come only from Builder, whose setters write into one Options object before build or
 * buildWith attaches the filter, adapter, names and level. Callers ask the check methods to
 * compare a running count or priority against the stored limits, each with the same >= rule.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

public final class SearchOptions {

    private FieldPredicate filter;
    private FieldReflector adapter;

    private Options options = new Options();

    public final FieldPredicate getFilter() {
        return filter;
    }

    public final FieldReflector getAdapter() {
        return adapter;
    }

    private SearchOptions() {

    }

    public final List<String> getNames() {
        return options.names;
    }

    public final int getLevel() {
        return options.level;
    }

    /**
     * With the default minPriority of -1, any priority of -1 or more passes.
     */
    public final boolean hasMinPriority(int priority) {
        return priority >= options.minPriority;
    }

    /**
     * Returns the configured priority once the max-priority threshold is reached, else 0
     */
    public final int getPriority(int highestPriority) {
        // With the default maxPriority of -1, getPriority(0) returns the stored priority, which
        // also defaults to -1. After setUnlimitedMaxPriority(false) the maximum becomes
        // Integer.MAX_VALUE, so only a value of Integer.MAX_VALUE gets past this check.
        if (highestPriority >= options.maxPriority) {
            return options.priority;
        }
        else {
            return 0;
        }
    }

    /**
     * The default limit of -1 makes this true for any value of -1 or more; cap and threshold
     * default to Integer.MAX_VALUE, so isCapped and isThresholdMet start out false for smaller
     * values.
     */
    public final boolean isLimitReached(int limit) {
        return limit >= options.limit;
    }

    public final boolean isCapped(int capped) {
        return capped >= options.cap;
    }

    public final boolean isThresholdMet(int threshold) {
        return threshold >= options.threshold;
    }

    public final boolean isEnabled() {
        return options.enabled;
    }

    /**
     * Returns the inner Options rather than this object, so further chained calls act on Options.
     */
    public final Options withFilterClass(Class filterClass) {
        this.options.filterClass = filterClass;
        return options;
    }

    /**
     * Immutable from outside the package except through Builder. equals and hashCode cover the
     * same thirteen fields, so two Options built with the same settings compare equal and hash
     * alike.
     */
    final static class Options {
        private Class filterClass;
        private Class adapterClass;
        private Class handlerClass;

        private Object extra;
        private List<String> names;
        private int minPriority = -1;
        private int maxPriority = -1;
        private int priority = -1;
        private int limit = -1;
        private int threshold = Integer.MAX_VALUE;
        private int cap = Integer.MAX_VALUE;
        private int level;
        private boolean enabled = false;

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Options options = (Options) o;

            if (level != options.level) return false;
            if (minPriority != options.minPriority) return false;
            if (maxPriority != options.maxPriority) return false;
            if (priority != options.priority) return false;
            if (limit != options.limit) return false;
            if (threshold != options.threshold) return false;
            if (cap != options.cap) return false;
            if (enabled != options.enabled) return false;
            // Class fields are compared null-safely: both null counts as equal, and exactly one
            // null does not.
            if (filterClass != null ? !filterClass.equals(options.filterClass) : options.filterClass != null)
                return false;
            if (adapterClass != null ? !adapterClass.equals(options.adapterClass) : options.adapterClass != null)
                return false;
            if (handlerClass != null ? !handlerClass.equals(options.handlerClass) : options.handlerClass != null)
                return false;
            if (names != null ? !names.equals(options.names) : options.names != null) return false;
            return extra != null ? extra.equals(options.extra) : options.extra == null;

        }

        @Override
        public final int hashCode() {
            int result = filterClass != null ? filterClass.hashCode() : 0;
            result = 31 * result + (adapterClass != null ? adapterClass.hashCode() : 0);
            result = 31 * result + (handlerClass != null ? handlerClass.hashCode() : 0);
            result = 31 * result + (names != null ? names.hashCode() : 0);
            result = 31 * result + level;
            result = 31 * result + minPriority;
            result = 31 * result + maxPriority;
            result = 31 * result + priority;
            result = 31 * result + limit;
            result = 31 * result + threshold;
            result = 31 * result + cap;
            result = 31 * result + (enabled? 1:0);
            result = 31 * result + (extra != null ? extra.hashCode() : 0);
            return result;
        }
    }

    /**
     * Builder class - Nested because SearchOptions class has private constructor
     */
    public final static class Builder {
        /**
         * The builder owns one SearchOptions and reuses it, so calling build twice returns the
         * same instance with the later values.
         */
        private SearchOptions searchOptions = new SearchOptions();

        public final Builder setMinPriority(int minPriority) {
            searchOptions.options.minPriority = minPriority;
            return this;
        }

        public final Builder setMaxPriority(int maxPriority) {
            searchOptions.options.maxPriority = maxPriority;
            return this;
        }
        public final Builder setPriority(int priority) {
            searchOptions.options.priority = priority;
            return this;
        }

        /**
         * true stores -1, which any value of -1 or more meets; false stores Integer.MAX_VALUE,
         * which only Integer.MAX_VALUE meets. setUnlimitedLimit, setUnlimitedCap and
         * setUnlimitedThreshold use the same rule.
         */
        public final Builder setUnlimitedMaxPriority(boolean enable) {
            searchOptions.options.maxPriority = enable ? -1 : Integer.MAX_VALUE;
            return this;
        }

        public final Builder setUnlimitedLimit(boolean enable) {
            searchOptions.options.limit = enable ? -1 : Integer.MAX_VALUE;
            return this;
        }

        public final Builder setLimit(int limit) {
            searchOptions.options.limit = limit;
            return this;
        }

        public final Builder setCap(int cap) {
            searchOptions.options.cap = cap;
            return this;
        }

        public final Builder setUnlimitedCap(boolean enable) {
            searchOptions.options.cap = enable ? -1 : Integer.MAX_VALUE;
            return this;
        }

        public final Builder setThreshold(int threshold) {
            searchOptions.options.threshold = threshold;
            return this;
        }

        public final Builder setUnlimitedThreshold(boolean enable) {
            searchOptions.options.threshold = enable ? -1 : Integer.MAX_VALUE;
            return this;
        }

        public final Builder setEnabled(boolean enabled) {
            searchOptions.options.enabled = enabled;
            return this;
        }

        public final Builder setExtra(Object extra) {
            searchOptions.options.extra = extra;
            return this;
        }

        public final SearchOptions build(FieldPredicate filter, List<String> names, int level) {
            // Same as buildWith with no adapter, so handlerClass ends up null.
            return buildWith(filter, null, names, level);
        }

        public final SearchOptions buildWith(FieldPredicate filter, FieldReflector adapter, List<String> names, int level) {
            searchOptions.filter = filter;
            searchOptions.adapter = adapter;
            searchOptions.options.names = names;
            searchOptions.options.level = level;

            // Records the filter's runtime class in adapterClass and the adapter's class in
            // handlerClass; a null filter throws NullPointerException here.
            searchOptions.options.adapterClass = filter.getClass();
            searchOptions.options.handlerClass = adapter != null ? adapter.getClass() : null;

            return searchOptions;
        }
    }
}
