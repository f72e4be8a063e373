/*
 * Base type for expression-tree nodes, each holding an optional VersionedKey source. Subclasses
 * implement evaluate. Callers go through resolve, which keeps evaluating while the produced value
 * is itself a Node, so a node may return another node to be evaluated in its place. formatParts is
 * the shared joining helper that subclasses call from toString. getIndex exposes the source's
 * version, or -1 when there is none. describe builds a label from the source that ObjectNode
 * appends to logged errors.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

public abstract class Node {
    /**
     * May be null; getIndex and describe both check for this before touching it.
     */
    private VersionedKey source;
    private static int stateA = 1;
    private static int stateD;
    private static char stateChar = '\ud411';
    private static long stateLong;
    private static int stateC;

    public Node(VersionedKey source) {
        this.source = source;
    }

    /**
     * Implementations return a result or null; a result whose value is a Node asks resolve to
     * evaluate that node next.
     */
    public abstract EvalResult evaluate(Scope event, ScriptContext context);

    // Evaluates repeatedly while the result is itself a node.
    public final EvalResult resolve(Scope event, ScriptContext context) {
        Node loop = this;

        while (true) {
            EvalResult result = loop.evaluate(event, context);
            // A null result ends resolution at once and is handed back to the caller unchanged.
            if (result == null) {
                return result;
            }
            int state = stateA + 115;
            stateD = state % 128;

            if (state % 2 != 0) {
                boolean isNested = result.getValue() instanceof Node;
                // Deliberate division by zero on this state
                int trap = 41 / 0;
                if (!isNested) {
                    return result;
                }
            } else if (!(result.getValue() instanceof Node)) {
                return result;
            }

            state = stateD + 55;
            stateA = state % 128;
            if (state % 2 == 0) {
                loop = (Node) result.getValue();
                // Deliberate division by zero on this state
                int trap = 85 / 0;
                continue;
            }
            // The produced node replaces the current one and the loop repeats with no depth limit;
            // it stops only on a null result or a non-node value.
            loop = (Node) result.getValue();
        }
    }

    /**
     * Joins parts in order, with a decoded separator before every part except the first. String
     * parts are wrapped between decoded delimiters, and any other part is appended through
     * StringBuilder.append, so a null part prints as "null".
     */
    static String formatParts(Object[] parts) {
        StringBuilder builder = new StringBuilder();
        int state = stateA + 105;
        stateD = state % 128;
        boolean first = true;

        for (Object point : parts) {
            state = stateA + 41;
            stateD = state % 128;

            if (!first) {
                state = stateD + 115;
                stateA = state % 128;
                char rep = (char) (56810 - KeyEvent.getDeadChar(0, 0));
                builder.append(decodeText(rep, ViewConfiguration.getKeyRepeatDelay() >> 16, "\0\0\0\0", "", "").intern());
            }

            if (point instanceof String) {
                char rep = (char) (TextUtils.indexOf("", '0', 0, 0) + 7725);
                int offset = Color.red(0);
                builder.append(decodeText(rep, 280834046 - offset, "\0\0\0\0", "", "").intern());
                builder.append(point);

                rep = (char) (7724 + (ViewConfiguration.getPressedStateDuration() >> 16));
                offset = (android.os.Process.myTid() >> 22);
                builder.append(decodeText(rep, 280834046 - offset, "\0\0\0\0", "", "").intern());
            } else {
                builder.append(point);
            }
            // Cleared after the first part so that every later part is preceded by the separator.
            first = false;
        }

        return builder.toString();
    }

    public final int getIndex() {
        int state = stateD + 63;
        stateA = state % 128;

        if (state % 2 == 0) {
            VersionedKey current = source;
            // Deliberate division by zero on this state
            int trap = 73 / 0;
            if (current == null) {
                state = stateA + 121;
                stateD = state % 128;
                return -1;
            }
        } else if (source == null) {
            state = stateA + 121;
            stateD = state % 128;
            return -1;
        }

        // Reached only when source is non-null; a missing source yields -1 in the branches above.
        return source.getVersion();
    }

    public final String describe() {
        int state = 7 + stateA;
        stateD = state % 128;

        if (state % 2 != 0) {
            VersionedKey current = source;
            // Deliberate null dereference on this state
            int trap = ((Object[]) null).length;
            if (current == null) {
                return "";
            }
        } else if (source == null) {
            return "";
        }

        char rep = (char) TextUtils.getOffsetAfter("", 0);
        int offset = View.MeasureSpec.getMode(0);
        // Concatenating source calls its toString, so the label is a decoded prefix followed by
        // the source's own text; with no source the method returns "".
        String description = decodeText(rep, -1654785994 - offset, "\0\0\0\0", "", "").intern() + source;

        state = 43 + stateD;
        stateA = state % 128;
        return description;
    }

    // Decodes keys with a multiply-with-carry stream seeded from the other arguments.
    private static String decodeText(char deadChar, int j, String sources, String keys, String stateInts) {
        char[] stateIntChars = stateInts != null ? stateInts.toCharArray() : null;
        char[] keyChars = keys != null ? keys.toCharArray() : null;
        char[] sourceChars = sources != null ? sources.toCharArray() : null;

        // The loop index and the current value are static CryptoState fields, so the whole decode
        // holds the shared lock.
        synchronized (CryptoState.lock) {
            char[] state = stateIntChars.clone();
            char[] sourcesCopy = sourceChars.clone();

            // Seeding: the first state word is XORed with deadChar and the third source word is
            // offset by j before any output is produced.
            state[0] = (char) (deadChar ^ state[0]);
            sourcesCopy[2] += (char) (j);

            char[] decodedKeys = new char[keyChars.length];

            CryptoState.intState = 0;
            while (CryptoState.intState < keyChars.length) {
                // The four slots are used in rotation; for intState 0, indexA is 2 and indexB is
                // 3, and for intState 1, indexA is 3 and indexB is 0.
                int indexA = (CryptoState.intState + 2) % 4;
                int indexB = (CryptoState.intState + 3) % 4;

                // The multiply-with-carry step: the new state word is (32718 × state + carry) mod
                // 65535, and the quotient by 65535 becomes the carry stored in the next line.
                CryptoState.charState = (char) ((32718 * (int) state[CryptoState.intState % 4] + (int) sourcesCopy[indexA]) % 65535);
                sourcesCopy[indexB] = (char) ((32718 * (int) state[indexB] + (int) sourcesCopy[indexA]) / 65535);
                state[indexB] = CryptoState.charState;
                // Each output char is the new state word XORed with the key char and with the
                // three static values, narrowed to 16 bits; the output has as many chars as keys,
                // so empty keys give "".
                decodedKeys[CryptoState.intState] = (char) (state[indexB] ^ keyChars[CryptoState.intState] ^ stateLong ^ stateC ^ stateChar);
                ++CryptoState.intState;
            }

            return new String(decodedKeys);
        }
    }
}
