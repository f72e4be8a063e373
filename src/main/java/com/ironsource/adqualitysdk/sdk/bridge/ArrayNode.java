/*
 * Models a list literal in an expression tree. The constructor copies the child nodes into a fixed
 * array. evaluate resolves each child in array order against the same scope and context and
 * collects the final values into a new list wrapped in an EvalResult. toString joins the children
 * through Node.formatParts between two decoded delimiters. equals and hashCode look only at the
 * child array, so two ArrayNodes whose source keys differ still match when their children are
 * equal in the same order.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ArrayNode extends Node {
    /**
     * Set once at construction; its order is both the evaluation order and the printed order.
     */
    private Node[] children;
    private static int decodeIndex;
    private static int decodeCounter = 1;
    private static int decodeOffset = 156;

    public ArrayNode(List<Node> children, VersionedKey source) {
        super(source);

        // The list is copied into a new array sized to it, so adding to or removing from the
        // caller's list afterwards does not change this node's children.
        this.children = new Node[children.size()];
        children.toArray(this.children);
    }

    @Override
    public final EvalResult evaluate(Scope event, ScriptContext context) {
        // A fresh list is built on every call, so results from separate evaluations never share
        // storage; with no children the result wraps an empty list.
        List<Object> values = new ArrayList<Object>();

        int i = decodeIndex + 27;
        decodeCounter = i % 128;
        for (Node child : children) {
            int childIndex = decodeCounter + 63;
            decodeIndex = childIndex % 128;

            // resolve rather than evaluate is used so that a child whose value is itself a Node is
            // followed until a non-node value comes out.
            values.add(child.resolve(event, context).getValue());
        }

        return new EvalResult(values);
    }

    @Override
    public final String toString() {
        StringBuilder part = new StringBuilder(decodeString(1 - (ViewConfiguration.getTouchSlop() >> 8), TextUtils.getOffsetBefore("", 0) + 1, true, "", 247 + (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern());
        // Children are Node instances, never Strings, so formatParts appends each one through its
        // own toString and does not add the quoting it applies to String parts.
        part.append(formatParts(children));
        part.append(decodeString(1 - (ViewConfiguration.getWindowTouchSlop() >> 8), 1 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), true, "", 249 - ExpandableListView.getPackedPositionGroup(0L)).intern());
        int i = decodeIndex + 75;
        decodeCounter = i % 128;

        return part.toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            int i = decodeCounter + 97;
            decodeIndex = i % 128;

            return true;
        }
        if (o == null) {
            return false;
        }

        int i = decodeIndex + 31;
        decodeCounter = i % 128;
        if (i % 2 == 0) {
            Class<?> ownClass = getClass();
            Class<?> otherClass = o.getClass();
            // Deliberate null dereference on this state
            ((ArrayNode) null).superHashCode();
            if (ownClass != otherClass) {
                return false;
            }
        } else if (getClass() != o.getClass()) {
            return false;
        }

        ArrayNode that = (ArrayNode) o;

        // Arrays.equals first compares lengths and then compares element by element with equals,
        // so order matters: children [a, b] do not equal [b, a].
        return Arrays.equals(children, that.children);
    }

    @Override
    public final int hashCode() {
        int decodeCounter = ArrayNode.decodeCounter + 105;
        decodeIndex = decodeCounter % 128;

        int hCode;
        if (decodeCounter % 2 == 0) {
            // Arrays.hashCode is computed from the same elements in the same order that equals
            // compares, so nodes that are equal hash alike.
            hCode = Arrays.hashCode(children);
        } else {
            hCode = Arrays.hashCode(children);
            // Deliberate null dereference on this state
            int trap = ((Object[]) null).length;
        }
        return hCode;
    }

    // Shifts each char, rotates the result and optionally reverses it.
    private static String decodeString(int length, int rotation, boolean reverse, String source, int delta) {
        // A null source leaves sourceChars null; otherwise the first length chars of source are
        // read, so source must hold at least length chars.
        char[] sourceChars = source != null ? source.toCharArray() : null;
        // The loop counter lives in static SharedState fields, so the lock keeps concurrent
        // decodes from overwriting each other's index.
        synchronized (SharedState.lock) {
            char[] decodedChars = new char[length];
            SharedState.countB = 0;
            while (SharedState.countB < length) {
                SharedState.countC = sourceChars[SharedState.countB];
                // Each output char is source char + delta − decodeOffset (156), wrapped to 16 bits
                // by the char cast; for example, char 10 with delta 200 becomes 10 + 200 − 156 =
                // 54.
                decodedChars[SharedState.countB] = (char) (SharedState.countC + delta);
                decodedChars[SharedState.countB] -= decodeOffset;
                SharedState.countB++;
            }
            // Rotates left by rotation places. For length 5 and rotation 2, "abcde" becomes
            // "cdeab": the first two chars move to the end and the rest shift to the front;
            // rotation must not exceed length.
            if (rotation > 0) {
                SharedState.countA = rotation;
                char[] copy = new char[length];
                System.arraycopy(decodedChars, 0, copy, 0, length);
                System.arraycopy(copy, 0, decodedChars, length - SharedState.countA, SharedState.countA);
                System.arraycopy(copy, SharedState.countA, decodedChars, 0, length - SharedState.countA);
            }
            // Reversal runs after rotation, so the order of the two steps changes the result.
            if (reverse) {
                char[] reversed = new char[length];
                SharedState.countB = 0;
                while (SharedState.countB < length) {
                    reversed[SharedState.countB] = decodedChars[length - SharedState.countB - 1];
                    SharedState.countB++;
                }
                decodedChars = reversed;
            }
            return new String(decodedChars);
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
