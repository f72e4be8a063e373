/*
 * Keeps a stack of field lists, one per nesting level, and adds and removes always touch the top
 * level. The constructor starts with one empty base level at index 0. pushLevel and popLevel must
 * be balanced, since popping the base level leaves no current level.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public final class FieldStack {
    private int level;

    /**
     * Index i holds the fields recorded at depth i; getLevels hands out this live list, not a
     * copy.
     */
    private List<List<Field>> levels;

    public FieldStack() {
        ArrayList arrayList = new ArrayList();
        this.levels = arrayList;
        this.level = -1;
        this.level++;
        arrayList.add(this.level, new ArrayList());
    }

    final void addField(Field field) {
        this.levels.get(this.level).add(field);
    }

    final void removeField(Field field) {
        // Removes the first equal occurrence from the top level only; a field recorded at a lower
        // level stays.
        this.levels.get(this.level).remove(field);
    }

    final void pushLevel() {
        this.level++;
        this.levels.add(this.level, new ArrayList());
    }

    final void popLevel() {
        // Discards the top level's fields along with the level.
        this.levels.remove(this.level);
        this.level--;
    }

    final List<List<Field>> getLevels() {
        return this.levels;
    }
}
