package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScriptEvaluationTest {

    static JSONObject json(String text) throws Exception {
        return new JSONObject(text.replace('\'', '"'));
    }

    // A context for a module, chained to its parent modules (the last one is the root).
    static ScriptContext context(String... modules) throws Exception {
        ScopeChain chain = null;
        for (int i = modules.length - 1; i >= 0; i--) {
            chain = new ScopeChain(new NetworkConfig("net", "module" + i, json(modules[i])), chain);
        }
        return new ScriptContext(null, null, null, chain);
    }

    private static Object eval(String expression) throws Exception {
        ScriptContext ctx = context("{'functions': {'f': {'body': [" + expression + "]}}}");
        return ctx.call("f", Collections.emptyList(), null);
    }

    private static Object op(Object left, String op, Object right) throws Exception {
        return eval("{'op': '" + op + "', 'left': " + left + ", 'right': " + right + "}");
    }

    @Test
    public void aModuleFunctionEvaluatesItsBody() throws Exception {
        ScriptContext ctx = context("{'functions': {"
                + "'calc': {'params': ['a', 'b'], 'body': ["
                + "  {'set': 'sum', 'value': {'op': '+', 'left': {'var': 'a'}, 'right': {'var': 'b'}}},"
                + "  [{'var': 'sum'}, {'op': '-', 'left': 10, 'right': 4}, {'op': '*', 'left': 3, 'right': 4},"
                + "   {'op': '%', 'left': 7, 'right': 3}, {'op': '==', 'left': 1, 'right': 1}, {'op': '!=', 'left': 1, 'right': 2},"
                + "   {'op': '<', 'left': 1, 'right': 2}, {'op': '>=', 'left': 2, 'right': 3}, {'op': '>', 'left': 2, 'right': 1},"
                + "   {'op': '||', 'left': false, 'right': true}, 'text', 1.5, null, {'object': {'k': {'var': 'a'}}}]]},"
                + "'stop': {'body': [{'set': 'x', 'value': 1}, {'break': true}, {'call': 'notThere'}]}}}");

        List<?> values = (List<?>) ctx.call("calc", Arrays.<Object>asList(3, 2), null);

        assertEquals(Arrays.asList(5, 6, 12, 1, true, true, true, false, true, true, "text", 1.5, null), values.subList(0, 13));
        assertEquals(3, ((JSONObject) values.get(13)).get("k"));
        assertNull(ctx.call("stop", Collections.emptyList(), null));
    }

    @Test
    public void numbersWidenAndStringsConcatenate() throws Exception {
        assertEquals(3, op(1, "+", 2));
        assertEquals(4294967297L, op(1, "+", 4294967296L));
        assertEquals(2.5, op(1, "+", 1.5));
        assertEquals(-4294967295L, op(1, "-", 4294967296L));
        assertEquals(1.5, op(3, "*", 0.5));
        assertEquals(1L, op(4294967297L, "%", 2));
        assertEquals("a1", op("'a'", "+", 1));
        assertEquals("1a", op(1, "+", "'a'"));
    }

    @Test
    public void comparisonOfUnlikeTypes() throws Exception {
        assertEquals(true, op(1, "==", 1.0));
        assertEquals(true, op(2, "<", 2147483648L));
        assertEquals(false, op("'1'", "==", 1));
        assertEquals(true, op("'1'", "!=", 1));
        assertEquals(false, op("'a'", "<", 1));
        assertEquals(false, op("'a'", ">=", 1));
        assertEquals(false, op("'a'", ">", 1));
        assertEquals(true, op("'b'", ">", "'a'"));
        assertEquals(true, op("null", "==", "null"));
        assertEquals(false, op("{'object': {}}", "==", "{'object': {}}"));
        assertEquals(true, op(true, "==", true));
    }

    @Test
    public void orShortCircuits() throws Exception {
        assertEquals(true, op(true, "||", "{'call': 'notThere'}"));
        try {
            op(false, "||", "{'call': 'notThere'}");
            fail();
        } catch (NoSuchMethodException e) {
            assertEquals("function notThere not found", e.getMessage());
        }
    }

    @Test
    public void unknownFunctionAndArgumentTypes() throws Exception {
        try {
            eval("{'call': 'scheduleTimer', 'args': ['not a timer']}");
            fail();
        } catch (ClassCastException e) {
            assertEquals("argument of type java.lang.String is not a " + PostedRunnable.class.getName(), e.getMessage());
        }
        try {
            eval("{'call': 'nothing', 'args': []}");
            fail();
        } catch (NoSuchMethodException e) {
            assertEquals("function nothing not found", e.getMessage());
        }
    }

    @Test
    public void aStringNodeYieldsItsString() throws Exception {
        assertEquals("text", new StringNode("text", VersionedKey.create("f", 0)).resolve(new Scope(null), context("{}")).getValue());
    }
}
