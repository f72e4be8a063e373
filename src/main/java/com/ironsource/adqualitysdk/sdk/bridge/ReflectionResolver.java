package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * The deep search: walks the fields of an object graph from a root and hands each value, wrapped in a
 * FieldAccessor that knows its field, owner and parent, to the rule's predicate. The rule (SearchOptions) gives,
 * for each depth: how deep to go (level), the class names to skip (names), whether superclass fields count and how
 * many superclasses up (hasMinPriority / getPriority), whether collection elements are walked (isLimitReached),
 * map values (isCapped) and static fields (isThresholdMet). ChainBuilder holds the walk: the objects seen, the
 * field path (FieldStack) and the matches.
 */
public final class ReflectionResolver {

    // The first value the rule accepts, or null.
    public final <T> FieldValue<T> createResult(Object root, SearchOptions rule) {
        ChainBuilder<FieldValue> walk = new ChainBuilder<>(rule);
        visitFields(root, null, walk, 0);
        return walk.getItems().isEmpty() ? null : walk.getItems().iterator().next();
    }

    // Every string found up to min fields deep under holder, skipping the classes named in keys.
    public final List<String> selectStrings(Object holder, List<String> keys, int min) {
        ChainBuilder<FieldValue> walk = new ChainBuilder<FieldValue>(new SearchOptions.Builder().build(new StringValueFilter(), keys, min)).enable();
        visitFields(holder, null, walk, 0);
        List<String> strings = new ArrayList<>();
        for (FieldValue value : walk.getItems()) {
            strings.add((String) value.getValue());
        }
        return strings;
    }

    // True once the walk is over: a match found, unless the walk collects them all (enabled).
    private boolean visitFields(Object owner, FieldValue parent, ChainBuilder<FieldValue> walk, int depth) {
        SearchOptions rule = walk.getConfig();
        if (owner == null || !walk.getObjects().add(new Identity(owner))) {
            return false;
        }
        Field[] fields = rule.getAdapter() != null ? rule.getAdapter().getDeclaredFields(owner)
                : FieldFinder.getAllFields(owner.getClass(), rule.hasMinPriority(depth), rule.getPriority(depth), rule.getNames());
        FieldStack path = walk.getHandler();
        for (Field field : fields) {
            if (Modifier.isStatic(field.getModifiers()) && !rule.isThresholdMet(depth) || onPath(path, field)) {
                continue;
            }
            try {
                field.setAccessible(true);
            } catch (RuntimeException e) {
                continue;
            }
            FieldAccessor accessor = new FieldAccessor(field, owner, parent);
            path.addField(field);
            boolean done = visitValue(accessor, accessor.getValue(), walk, depth);
            path.removeField(field);
            if (done) {
                return true;
            }
        }
        return false;
    }

    private boolean visitValue(FieldAccessor accessor, Object value, ChainBuilder<FieldValue> walk, int depth) {
        SearchOptions rule = walk.getConfig();
        if (rule.getFilter().test(accessor)) {
            walk.add(accessor);
            if (!walk.isEnabled()) {
                return true;
            }
        }
        if (value == null || depth >= rule.getLevel()) {
            return false;
        }
        if (value instanceof Collection || value instanceof Map) {
            boolean isMap = value instanceof Map;
            if (isMap ? !rule.isCapped(depth) : !rule.isLimitReached(depth)) {
                return false;
            }
            for (Object item : new ArrayList<>(isMap ? ((Map) value).values() : (Collection) value)) {
                FieldAccessor element = isMap ? new FieldAccessor((Map) value, item, accessor) : new FieldAccessor((Collection) value, item, accessor);
                if (visitValue(element, item, walk, depth + 1)) {
                    return true;
                }
            }
            return false;
        }
        if (value.getClass().isArray() || value.getClass().getName().startsWith("java.")) {
            return false;
        }
        walk.getHandler().pushLevel();
        boolean done = visitFields(value, accessor, walk, depth + 1);
        walk.getHandler().popLevel();
        return done;
    }

    // A field already on the path is not followed again (a chain such as next.next.next).
    private static boolean onPath(FieldStack path, Field field) {
        List<List<Field>> levels = path.getLevels();
        for (int i = 0; i < levels.size() - 1; i++) {
            if (levels.get(i).contains(field)) {
                return true;
            }
        }
        return false;
    }

    // Objects are told apart by identity, not by their own equals().
    private static final class Identity {
        private final Object object;

        Identity(Object object) {
            this.object = object;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Identity && ((Identity) other).object == object;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(object);
        }
    }
}
