/*
 * Declares one lookup that returns the declared fields of a given object.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;

public interface FieldReflector {
    Field[] getDeclaredFields(Object obj);
}
