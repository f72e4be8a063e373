/*
 * Adapts a SearchRule's matcher into a FieldPredicate. It captures the scope, context and argument
 * list at construction and passes them with each tested FieldValue to rule.getMatcher().matches,
 * fetching the matcher again on every test.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class FieldMatchPredicate implements FieldPredicate {
    FieldMatchPredicate(SearchRule rule, Scope scope, ScriptContext context, List args) {
        this.rule = rule;
        this.scope = scope;
        this.context = context;
        this.args = args;
    }

    private SearchRule rule;
    private List args;
    private ScriptContext context;
    private Scope scope;

    @Override
    public final boolean test(FieldValue value) {
        return this.rule.getMatcher()
                .matches(value, this.scope, this.context, this.args);
    }
}
