/*
 * Finds fields of a class by reflection: either String fields whose value matches a regular
 * expression, or fields picked by a matcher built from a FieldFilter or a type-name prefix. The
 * instance lookups share one scratch list, one reusable FieldMatcher and one FieldFilter, and they
 * take the class-wide lock on TimeUtils so concurrent callers cannot swap them mid-search. Each
 * matcher-based lookup goes through collectMatching, which chooses either declared fields only or
 * the wider getAllFields set, asks the matcher about each field, and makes accepted fields
 * accessible. The first-match methods return the head of the scratch list, or null when nothing
 * matched.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Rect;
import android.view.View;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public final class FieldFinder {
    /**
     * Reused for every FieldFilter-based search; setCriteria resets its skip counter before each
     * walk.
     */
    private FieldMatcher matcher;
    private FieldFilter typeSpec;
    /**
     * Scratch rectangle shared by every isVisibleOnScreen call on this instance.
     */
    private Rect hitRect = new Rect();
    /**
     * Scratch list refilled by the first-match lookups; only its head is returned, and its
     * contents hold only until the next lookup.
     */
    private List<Field> foundFields;

    /**
     * The target is null, so only static String fields can be read; reading an instance field with
     * a null target throws, and that field is skipped.
     */
    public static String findStaticString(Class cls, String pattern) {
        return findStringField(null, cls, pattern);
    }

    /**
     * Searches only fields declared by the runtime class of target, not inherited ones; target
     * must not be null.
     */
    public static String findString(Object target, String pattern) {
        return findStringField(target, target.getClass(), pattern);
    }

    /**
     * Returns the first non-null String field value that matches pattern in full (matches, not
     * find), in getDeclaredFields order, or null. Non-String fields are skipped, and any exception
     * from reading a field is swallowed so one unreadable field does not stop the scan.
     */
    private static String findStringField(Object target, Class clazz, String pattern) {
        Field[] fields = clazz.getDeclaredFields();
        int i = 0;
        while (true) {
            if (i >= fields.length) {
                break;
            } else if (fields[i].getType().equals(String.class)) {
                fields[i].setAccessible(true);
                try {
                    String str = (String) fields[i].get(target);
                    // The pattern is recompiled for each String field; an invalid pattern throws
                    // inside the try, so every field is skipped and the result is null.
                    if (str != null && Pattern.compile(pattern).matcher(str).matches()) {
                        return str;
                    }
                } catch (Exception e) {
                }
                i++;
            } else {
                i++;
            }
        }
        return null;
    }

    /**
     * Returns the first declared field whose type name starts with typeName, ignoring case; for
     * example "java.lang.str" matches a String field. The anonymous matcher has no criteria, so
     * collectMatching looks at declared fields only and no skip count applies.
     */
    public final Field findFieldByTypeName(Class clazz, final String typeName) {
        FieldMatcher typeMatcher = new FieldMatcher() {
            @Override
            public final boolean accept(Field field) {
                return field.getType().getName().toLowerCase().startsWith(typeName.toLowerCase());
            }
        };
        synchronized (TimeUtils.class) {
            if (this.foundFields == null) {
                this.foundFields = new ArrayList();
            }
            this.foundFields.clear();
            collectMatching(clazz, typeMatcher, this.foundFields);
            if (this.foundFields.isEmpty()) {
                return null;
            }
            return this.foundFields.get(0);
        }
    }

    /**
     * Configures the shared FieldFilter from fieldType and numberOfFieldsToSkip, then returns the
     * first match. Both steps sit under the lock so another thread cannot reconfigure typeSpec in
     * between; the nested lock in findFirstField is on the same class and is reentrant.
     */
    public final <T> Field findFieldByType(Class clazz, Class<T> fieldType, boolean allowSubclass, int numberOfFieldsToSkip, int flags) {
        Field firstField;
        synchronized (TimeUtils.class) {
            if (this.typeSpec == null) {
                this.typeSpec = new com.ironsource.adqualitysdk.sdk.bridge.FieldFilter();
            }
            this.typeSpec.configure(fieldType, 0, true, numberOfFieldsToSkip, 0, false, 0);
            firstField = findFirstField(clazz, this.typeSpec);
        }
        return firstField;
    }

    /**
     * Runs the shared matcher with criteria over clazz and returns the first accepted field, or
     * null.
     */
    public final Field findFirstField(Class clazz, com.ironsource.adqualitysdk.sdk.bridge.FieldFilter criteria) {
        synchronized (TimeUtils.class) {
            if (this.foundFields == null) {
                this.foundFields = new ArrayList();
            }
            this.foundFields.clear();
            collectFields(clazz, criteria, this.foundFields);
            if (this.foundFields.isEmpty()) {
                return null;
            }
            return this.foundFields.get(0);
        }
    }

    /**
     * Unlike the first-match lookups, this collects into a fresh list owned by the caller, so the
     * result survives later searches.
     */
    public final List<Field> listFields(Class clazz, com.ironsource.adqualitysdk.sdk.bridge.FieldFilter criteria) {
        ArrayList arrayList = new ArrayList();
        collectFields(clazz, criteria, arrayList);
        return arrayList;
    }

    /**
     * Loads criteria into the shared matcher, which also resets its skip counter, then walks the
     * fields; both steps sit under one lock so the criteria cannot change mid-walk.
     */
    private void collectFields(Class clazz, com.ironsource.adqualitysdk.sdk.bridge.FieldFilter criteria, List<Field> results) {
        synchronized (TimeUtils.class) {
            if (this.matcher == null) {
                this.matcher = new FieldMatcher();
            }
            this.matcher.setCriteria(criteria);
            collectMatching(clazz, this.matcher, results);
        }
    }

    /**
     * getHitRect first fills the rectangle with the view's bounds in its parent, but
     * getGlobalVisibleRect overwrites it; the result is true when any part of the view is visible
     * in window coordinates.
     */
    public final boolean isVisibleOnScreen(View view) {
        view.getHitRect(this.hitRect);
        return view.getGlobalVisibleRect(this.hitRect);
    }

    /**
     * Starts from the first class in the chain that ReflectArrays.isAllowed accepts and
     * concatenates its declared and public fields. If includeSuper is set, it then adds those of
     * up to maxSuperSteps superclasses: 2 adds the parent and grandparent, 0 adds none, and a
     * negative value never equals the counter, so the whole chain is walked. Returns an empty
     * array when no class in the chain is accepted.
     */
    public static Field[] getAllFields(Class clazz, boolean includeSuper, int maxSuperSteps, List<String> classExcludeList) {
        Field[] fieldArr2 = new Field[0];
        while (clazz != null && !ReflectArrays.isAllowed(clazz, classExcludeList)) {
            clazz = clazz.getSuperclass();
        }
        if (clazz == null) {
            return fieldArr2;
        }
        // getFields adds public fields inherited from superclasses and interfaces, which
        // getDeclaredFields leaves out.
        Field[] fieldArr3 = ReflectArrays.concatFields(clazz.getDeclaredFields(), clazz.getFields());
        if (!includeSuper) {
            return fieldArr3;
        }
        Class superclass = clazz.getSuperclass();
        int i = 0;
        while (superclass != null && i != maxSuperSteps) {
            fieldArr3 = ReflectArrays.concatFields(ReflectArrays.concatFields(fieldArr3, superclass.getDeclaredFields()), superclass.getFields());
            superclass = superclass.getSuperclass();
            i++;
        }
        return fieldArr3;
    }

    /**
     * An exact criteria widens the search to superclasses via getAllFields, using getMaxCount as
     * the step limit; no criteria, or a non-exact one, scans only clazz's own declared fields.
     * Accepted fields are made accessible before being added, so callers can read private ones
     * directly.
     */
    private void collectMatching(Class clazz, FieldMatcher fieldFilter, List<Field> fieldList) {
        Field[] allFields;
        com.ironsource.adqualitysdk.sdk.bridge.FieldFilter findCriteria = fieldFilter.getCriteria();
        if (findCriteria == null || !findCriteria.isExact()) {
            allFields = clazz.getDeclaredFields();
        } else {
            allFields = getAllFields(clazz, findCriteria.isExact(), findCriteria.getMaxCount(), null);
        }
        for (Field field : allFields) {
            if (fieldFilter.accept(field)) {
                field.setAccessible(true);
                fieldList.add(field);
            }
        }
    }

    /**
     * Judges fields one by one against a FieldFilter and skips the first getFlags() matches. The
     * countdown persists across calls, so setCriteria must reset it before each walk.
     */
    class FieldMatcher {
        private com.ironsource.adqualitysdk.sdk.bridge.FieldFilter criteria;
        private int remaining;

        private FieldMatcher() {
        }

        public final void setCriteria(com.ironsource.adqualitysdk.sdk.bridge.FieldFilter criteria) {
            this.criteria = criteria;
            // Example: flags 2 rejects the first two matching fields and accepts the third and
            // every later one.
            this.remaining = criteria.getFlags();
        }

        public final com.ironsource.adqualitysdk.sdk.bridge.FieldFilter getCriteria() {
            return this.criteria;
        }

        public boolean accept(Field field) {
            // Rejects when there is no criteria, a required modifier bit is missing, an excluded
            // bit is set, or the field's type is in the excluded class set. Subclasses such as the
            // one in findFieldByTypeName override this method and bypass these checks.
            if (this.criteria == null || (field.getModifiers() & this.criteria.getRequiredModifiers()) != this.criteria.getRequiredModifiers() || (field.getModifiers() & this.criteria.getExcludedModifiers()) != 0 || this.criteria.getClasses().contains(field.getType())) {
                return false;
            }
            // exact type: the field's type must be the class itself, else a subclass will do
            if (!(!this.criteria.isExactType() ? this.criteria.getTargetClass().isAssignableFrom(field.getType()) : field.getType().equals(this.criteria.getTargetClass()))) {
                return false;
            }
            // Only fully matching fields count toward the skip; once remaining reaches zero every
            // further match is accepted.
            if (this.remaining == 0) {
                return true;
            }
            this.remaining--;
            return false;
        }
    }
}
