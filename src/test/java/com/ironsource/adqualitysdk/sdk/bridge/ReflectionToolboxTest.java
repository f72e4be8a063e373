package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.Pair;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReflectionToolboxTest {

    static class Base {
        Object inherited = "base";
    }

    static class Sample extends Base {
        public static final String TOKEN = "tok-12345";
        String name = "abc";
        Integer first = 1;
        Integer second = 2;
        Number number = 3L;
    }

    static class Calls extends BaseCalls {
        public int add(int a, int b) { return a + b; }
        public long add(long a) { return a; }
        String label() { return "x"; }
        public static Integer count() { return 1; }
    }

    static class BaseCalls {
        public Number base() { return 0; }
    }

    static class Leaf {
        String secret = "found-me";
    }

    static class Middle {
        Leaf leaf = new Leaf();
        List<Object> items = new ArrayList<Object>(Collections.singletonList("in-list"));
    }

    static class Root {
        Middle middle = new Middle();
        Root self = this;
    }

    private static List<String> names(List<Field> fields) {
        List<String> names = new ArrayList<>();
        for (Field field : fields) {
            names.add(field.getName());
        }
        return names;
    }

    private static FieldFilter filter(Class type, int skip, boolean exactType, boolean superclass, int depth) {
        FieldFilter filter = new FieldFilter();
        filter.configure(type, skip, exactType, 0, 0, superclass, depth);
        return filter;
    }

    @Test
    public void fieldSearchByTypeNameFilterAndStringValue() {
        FieldFinder finder = new ReflectHolder().getFinder();
        assertEquals("first", finder.findFieldByType(Sample.class, Integer.class, true, 0, 0).getName());
        int constant = Modifier.PUBLIC | Modifier.STATIC | Modifier.FINAL;
        assertEquals("TOKEN", finder.findFieldByType(Sample.class, String.class, true, constant, 0).getName());
        assertEquals("number", finder.findFieldByTypeName(Sample.class, "java.lang.num").getName());
        assertEquals("tok-12345", FieldFinder.findStaticString(Sample.class, "tok-\\d+"));
        assertEquals("abc", FieldFinder.findString(new Sample(), "a.c"));
        assertNull(FieldFinder.findString(new Sample(), "zzz"));
    }

    @Test
    public void fieldFilterRulesSkipExactTypeIgnoredTypesAndSuperclassDepth() {
        FieldFinder finder = new FieldFinder();
        // built the way a script builds it, through the Builder's own method names
        FieldFilter.Builder builder = new FieldFilter.Builder();
        builder.invoke("setTypeToFind", Arrays.<Object>asList(Integer.class), null, null);
        builder.invoke("skipFields", Arrays.<Object>asList(1), null, null);
        FieldFilter skipOne = (FieldFilter) builder.invoke("build", new ArrayList<Object>(), null, null);
        assertEquals(1, skipOne.invoke("getSkipFields", new ArrayList<Object>(), null, null));
        assertEquals("second", finder.findFirstField(Sample.class, skipOne).getName());

        assertEquals(Arrays.asList("number"), names(finder.listFields(Sample.class, filter(Number.class, 0, true, false, 0))));
        assertEquals(Arrays.asList("first", "second", "number"), names(finder.listFields(Sample.class, filter(Number.class, 0, false, false, 0))));
        FieldFilter ignoring = filter(Number.class, 0, false, false, 0);
        ignoring.getClasses().add(Integer.class);
        assertEquals(Arrays.asList("number"), names(finder.listFields(Sample.class, ignoring)));

        assertFalse(names(finder.listFields(Sample.class, filter(Object.class, 0, true, false, 0))).contains("inherited"));
        assertTrue(names(finder.listFields(Sample.class, filter(Object.class, 0, true, true, 1))).contains("inherited"));
        assertEquals(true, filter(Object.class, 0, true, true, 1).invoke("shouldSearchInSuperclass", null, null, null));
    }

    @Test
    public void methodSearchBySpec() throws Exception {
        MethodLookup finder = new MethodLookup();
        MethodSpec twoInts = new MethodSpec.Builder().addArgumentType(int.class).addArgumentType(int.class).build();
        assertEquals(Calls.class.getMethod("add", int.class, int.class), finder.findMethod(Calls.class, twoInts));
        MethodSpec.Builder oneArg = new MethodSpec.Builder();
        oneArg.invoke("setArgumentCount", Arrays.<Object>asList(1), null, null);
        assertEquals(Calls.class.getMethod("add", long.class), finder.findMethod(Calls.class, oneArg.build()));
        assertEquals("count", finder.findMethod(Calls.class, new MethodSpec.Builder().addModifiersToInclude(Modifier.STATIC).build()).getName());
        assertEquals("label", finder.findMethod(Calls.class, new MethodSpec.Builder().addModifiersToExclude(Modifier.PUBLIC).build()).getName());

        List<Method> noArgs = finder.findMethods(Calls.class, new MethodSpec.Builder().setArgumentCount(0).build());
        assertEquals(2, noArgs.size());
        Method skipped = finder.findMethod(Calls.class, new MethodSpec.Builder().setArgumentCount(0).skipMethods(1).build());
        assertTrue(noArgs.contains(skipped));
        assertNotEquals(noArgs.get(0), skipped);

        assertEquals("count", finder.findMethod(Calls.class, new MethodSpec.Builder().setReturnType(Number.class).build()).getName());
        assertNull(finder.findMethod(Calls.class, new MethodSpec.Builder().setReturnType(Number.class).searchForExactReturnType(true).build()));
        MethodSpec inherited = new MethodSpec.Builder().setReturnType(Number.class).searchForExactReturnType(true).searchInSuperclass(true, 1).build();
        assertEquals(BaseCalls.class.getMethod("base"), finder.findMethod(Calls.class, inherited));
    }

    @Test
    public void deepSearchFindsValueWithFieldAndOwnerWithinDepth() {
        Root root = new Root();
        FieldPredicate secret = new FieldPredicate() {
            @Override
            public boolean test(FieldValue value) {
                return "found-me".equals(value.getValue());
            }
        };
        ReflectionResolver resolver = new ReflectHolder().getResolver();
        FieldValue<String> found = resolver.createResult(root, new SearchOptions.Builder().build(secret, null, 2));
        assertEquals("secret", found.getField().getName());
        assertEquals("found-me", found.getValue());
        FieldValue owner = (FieldValue) ((FieldAccessor) found).invoke("getParent", null, null, null);
        assertSame(root.middle.leaf, owner.getValue());
        assertNull(resolver.createResult(root, new SearchOptions.Builder().build(secret, null, 1)));

        List<String> strings = resolver.selectStrings(root, null, 3);
        assertTrue(strings.containsAll(Arrays.asList("found-me", "in-list")));
        assertFalse(resolver.selectStrings(root, Arrays.asList(Leaf.class.getName()), 3).contains("found-me"));
        List<String> pair = resolver.selectStrings(Pair.create("a", "b"), null, 1); // public fields, listed once
        assertEquals(2, pair.size());
        assertTrue(pair.containsAll(Arrays.asList("a", "b")));
    }

    @Test
    public void proxyLetsTheSdkSeeEachCallBeforeTheListener() {
        final List<String> calls = new ArrayList<>();
        View.OnClickListener app = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calls.add("app");
            }
        };
        View.OnClickListener proxy = (View.OnClickListener) ProxyFactory.newProxy(View.OnClickListener.class, app,
                new ProxyFactory.InvocationListener() {
                    @Override
                    public void onInvoke(Object p, Method method, Object[] args) {
                        calls.add("sdk:" + method.getName());
                    }
                });
        proxy.onClick(null);
        assertEquals(Arrays.asList("sdk:onClick", "app"), calls);
        assertTrue(ProxyFactory.isProxy(proxy));
        assertFalse(ProxyFactory.isProxy(app));
    }
}
