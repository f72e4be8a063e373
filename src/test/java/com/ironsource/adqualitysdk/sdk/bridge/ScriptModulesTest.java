package com.ironsource.adqualitysdk.sdk.bridge;

import static com.ironsource.adqualitysdk.sdk.bridge.ScriptEvaluationTest.context;
import static com.ironsource.adqualitysdk.sdk.bridge.ScriptEvaluationTest.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScriptModulesTest {

    private static final String BASE = "{'keys': ['b'], 'listeners': [{'type': 'lifecycle', 'activities': ['a.B'],"
            + " 'params': {'p': 1}, 'name': 'base listener'}],"
            + " 'handlers': {'shown': {'sync': true, 'main': false, 'function': 'twice'}},"
            + " 'functions': {'twice': {'params': ['x'], 'body': [{'op': '*', 'left': {'var': 'x'}, 'right': 2}]},"
            + "               'name': {'body': ['base']}}}";
    private static final String CHILD = "{'parent': 'base', 'library': true, 'keys': ['c'],"
            + " 'functions': {'name': {'body': ['child']},"
            + "               'calls': {'params': ['x'], 'body': [{'call': 'twice', 'args': [{'var': 'x'}]}]}}}";

    @Test
    public void lookupGoesThroughTheParents() throws Exception {
        ScopeChain chain = new ScopeChain(new NetworkConfig("net", "child", json(CHILD)),
                new ScopeChain(new NetworkConfig("net", "base", json(BASE)), null));
        assertEquals("child", chain.getName());
        assertEquals("base", chain.getParent().getName());
        assertEquals(Arrays.asList("c", "b"), chain.getAllKeys());
        assertEquals(1, chain.getAllListeners().size());
        assertEquals("twice", chain.findHandler("shown").getFunctionName());
        assertNull(chain.findHandler("hidden"));
        assertNull(chain.findFunction("missing"));

        ScriptContext ctx = context(CHILD, BASE);
        assertEquals("child", ctx.call("name", Collections.emptyList(), null));
        assertEquals(14, ctx.call("calls", Arrays.<Object>asList(7), null));
        assertEquals("base", context(BASE).call("name", Collections.emptyList(), null));
    }
}
