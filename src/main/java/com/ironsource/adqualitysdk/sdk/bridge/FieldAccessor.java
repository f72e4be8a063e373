/*
 * Wraps one reflected field, collection or map together with the object that owns it, plus a
 * parent FieldValue, and exposes them to scripts by method name. Each constructor sets only one of
 * the three sources, and the has* checks test that source for null to decide how getValue and
 * setValue behave. invoke maps a name such as "isMap" or "getParent" onto the private accessors
 * and returns the result as a plain Object.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Wraps either a reflected field, a collection or a map together with the owning object,
 * see {@link #hasField()}, {@link #hasCollection()} and {@link #hasMap()}
 *
 * @param <T> type of the wrapped value
 */
public final class FieldAccessor<T> extends ArgumentReader implements Invocable, FieldValue<T> {
    /**
     * XORed into every character by decode, together with the index times the key.
     */
    private static long stringKey = -3747226547925215224L;

    private Field field;
    private Collection collection;
    private Map map;

    private Object target;
    /**
     * Returned to scripts as "getParent".
     */
    private FieldValue delegate;

    FieldAccessor(Field field, Object target, FieldValue delegate) {
        this.field = field;
        this.target = target;
        this.delegate = delegate;
    }

    FieldAccessor(Collection collection, Object target, FieldValue delegate) {
        this.collection = collection;
        this.target = target;
        this.delegate = delegate;
    }

    FieldAccessor(Map map, Object target, FieldValue delegate) {
        this.map = map;
        this.target = target;
        this.delegate = delegate;
    }

    /**
     * True only when the field constructor was used with a non-null Field; hasCollection and
     * hasMap follow the same rule for their sources.
     */
    private boolean hasField() {
        return field == null ? false : true;
    }

    private boolean hasCollection() {
        return collection == null ? false : true;
    }

    private boolean hasMap() {
        return map == null ? false : true;
    }

    private Collection getCollection() {
        return collection;
    }

    private Map getMap() {
        return map;
    }

    @Override
    public final Field getField() {
        return field;
    }

    /**
     * Return the field value, or the owning object for a collection or map
     * @return T
     */
    @Override
    public final T getValue() {
        // For a field the value is read reflectively from the target; any failure, including an
        // access or type error, yields null instead of an exception.
        if (hasField()) {
            try {
                return (T) field.get(target);
            } catch (Exception e) {
                return null;
            }
        } else if (hasCollection()) {
            // For a collection or map the owning target is returned, not the collection or map
            // itself; scripts use getCollection or getMap to reach those.
            return (T) target;
        } else if (hasMap()) {
            return (T) target;
        }
        return null;
    }

    private FieldValue getDelegate() {
        return delegate;
    }

    /**
     * Writes only when a field is wrapped; for a collection or map, or when the reflective set
     * throws, nothing happens and no error is reported.
     */
    private void setValue(T value) {
        if (hasField()) {
            try {
                field.set(target, value);
            } catch (Exception e) {
                return;
            }
        }
    }

    @Override
    public final Object invoke(String methodName, List<Object> args, ScriptContext context, Scope event) {
        // Match on the hash first, then confirm against the name
        int action = -1;
        // Each case constant is String.hashCode of one supported name, and the equals check guards
        // against another name that has the same hash. Unknown names leave action at -1, so the
        // call returns null.
        switch (methodName.hashCode()) {
            case -2039060844:
                if (methodName.equals("getCollection")) {
                    action = 5;
                }
                break;
            case -1249356250: {
                if (methodName.equals("getMap")) {
                    action = 7;
                }
                break;
            }
            case 100472786:
                if (methodName.equals("isMap")) {
                    action = 6;
                }
                break;
            case 429960040:
                if (methodName.equals("isCollection")) {
                    action = 4;
                }
                break;
            case 700591008:
                if (methodName.equals("getParent")) {
                    action = 8;
                }
                break;
            case 1406685743: {
                if (methodName.equals("setValue")) {
                    action = 1;
                }
                break;
            }
            case 1953253188:
                if (methodName.equals("getField")) {
                    action = 3;
                }
                break;
            case 1967798203:
                if (methodName.equals("getValue")) {
                    action = 0;
                }
                break;
            case 2058833392:
                if (methodName.equals("isField")) {
                    action = 2;
                }
                break;
            default:
                break;
        }
        Object result = null;
        switch (action) {
            case 0:
                result = getValue();
                break;
            case 1:
                // The first script argument is read as an Object and cast unchecked to T; this
                // action returns null to the script.
                setValue((T) getArg(args, 0, Object.class));
                break;
            case 2:
                result = hasField();
                break;
            case 3:
                result = getField();
                break;
            case 4:
                result = hasCollection();
                break;
            case 5:
                result = getCollection();
                break;
            case 6:
                result = hasMap();
                break;
            case 7:
                result = getMap();
                break;
            case 8:
                result = getDelegate();
                break;
            default:
                break;
        }
        return result;
    }

    // Decodes an obfuscated string with a position dependent XOR
    private static String decode(String data, int key) {
        // A null data string leaves chars null, so chars.length below throws NullPointerException.
        char[] chars = (char[]) (data != null ? data.toCharArray() : data);
        String decoded;
        // The loop counter and key live in static fields of SharedState2, so the lock keeps
        // concurrent callers from overwriting each other's progress.
        synchronized (SharedState2.lock) {
            SharedState2.sequence = key;
            char[] result = new char[chars.length];
            SharedState2.activeCount = 0;
            while (SharedState2.activeCount < chars.length) {
                // Character i becomes data[i] XOR (i * key) XOR stringKey; at index 0 only
                // stringKey changes the character.
                result[SharedState2.activeCount] = (char) (int) (chars[SharedState2.activeCount]
                        ^ SharedState2.activeCount * SharedState2.sequence ^ stringKey);
                SharedState2.activeCount++;
            }
            decoded = new String(result);
        }
        return decoded;
    }
}
