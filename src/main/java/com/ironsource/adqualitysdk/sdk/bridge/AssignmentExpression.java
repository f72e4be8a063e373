/*
 * Represents an assignment in the script tree. Evaluating it resolves the right-hand node in the
 * current scope and script context, binds the resulting value under the variable's name, and
 * returns that same result, so an assignment can also serve as a value inside a larger expression.
 * Equality and hashing compare the variable node and the value node field by field, and treat null
 * fields as equal only to null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;

public final class AssignmentExpression extends Node {
    private VariableExpression variable;
    private Node value;

    /**
     * The VersionedKey is passed to Node unchanged; this class keeps only the two child nodes.
     */
    public AssignmentExpression(VariableExpression variable, Node node, VersionedKey versionedKey) {
        super(versionedKey);
        this.variable = variable;
        value = node;
    }

    @Override
    public final EvalResult evaluate(Scope scope, ScriptContext scriptContext) {
        // The right side is resolved before anything is bound, so in x = x + 1 the read of x sees
        // the old binding.
        EvalResult resolve = value.resolve(scope, scriptContext);
        // Only the variable's name is used, so the VariableExpression node itself is not evaluated
        // here.
        scope.setVariable(variable.getName(), resolve.getValue());
        // The resolve result is passed back as it is, not wrapped in a new EvalResult.
        return resolve;
    }

    @Override
    public final String toString() {
        return variable + decodeString("", 3 - Color.green(0)).intern() + value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AssignmentExpression other = (AssignmentExpression) obj;
        // Two null variables count as equal, while null on just one side makes the nodes differ.
        if (variable == null ? other.variable != null : !variable.equals(other.variable)) {
            return false;
        }
        // Once the variables match, equality rests on the value nodes alone; both being null also
        // counts as equal.
        if (value != null) {
            return value.equals(other.value);
        }
        if (other.value == null) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the same two fields as equals, with null counting as 0. For example, a variable
        // hash of 2 and a value hash of 5 give 2*31+5 = 67.
        return ((variable != null ? variable.hashCode() : 0) * 31) + (value != null ? value.hashCode() : 0);
    }

    // Decodes an obfuscated string with a TEA-like cipher over character pairs.
    private static String decodeString(String str, int length) {
        char[] input = str != null ? str.toCharArray() : null;
        String result;
        synchronized (CounterLock.lock) {
            char[] output = new char[input.length];
            CounterLock.count = 0;
            char[] pair = new char[2];
            while (CounterLock.count < input.length) {
                pair[0] = input[CounterLock.count];
                pair[1] = input[CounterLock.count + 1];
                int delta = 58224;
                for (int round = 0; round < 16; round++) {
                    pair[1] = (char) (pair[1] - ((delta + pair[0]) ^ (((pair[0] << 4) + keyB) ^ ((pair[0] >>> 5) + keyA))));
                    pair[0] = (char) (pair[0] - ((delta + pair[1]) ^ (((pair[1] << 4) + keyC) ^ ((pair[1] >>> 5) + keyD))));
                    delta -= 40503;
                }
                output[CounterLock.count] = pair[0];
                output[CounterLock.count + 1] = pair[1];
                CounterLock.count += 2;
            }
            result = new String(output, 0, length);
        }
        return result;
    }

    private static char keyA = '\u86a2';
    private static char keyB = '\u4729';
    private static char keyC = '\uc4cb';
    private static char keyD = '\u9b00';
}
