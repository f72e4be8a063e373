package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * An operator between two nodes; getValue() is its symbol.
 */
public abstract class BinaryExpression extends Node {
    private final Node left;
    private final Node right;

    public BinaryExpression(Node left, Node right, VersionedKey key) {
        super(key);
        this.left = left;
        this.right = right;
    }

    public final Node getLeft() {
        return left;
    }

    public final Node getRight() {
        return right;
    }

    public abstract String getValue();

    // The order of two values: numbers compare as numbers (Integer widens to Long, then Double), other values only
    // with a value of their own class; null for values that have no order between them.
    static Integer compare(Object left, Object right) {
        if (left instanceof Number && right instanceof Number) {
            Number a = (Number) left;
            Number b = (Number) right;
            if (a instanceof Double || b instanceof Double) {
                return Double.compare(a.doubleValue(), b.doubleValue());
            }
            return Long.compare(a.longValue(), b.longValue());
        }
        if (left instanceof Comparable && right != null && left.getClass() == right.getClass()) {
            return ((Comparable) left).compareTo(right);
        }
        return null;
    }

    @Override
    public String toString() {
        return left + " " + getValue() + " " + right;
    }
}
