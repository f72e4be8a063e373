/*
 * Orders two elements by casting both to String and delegating to TimeUtils.compareStrings; other
 * element types fail with ClassCastException.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Comparator;

final class DcClosure4 implements Comparator {
    DcClosure4() {
    }

    @Override
    public final int compare(Object a, Object b) {
        return TimeUtils.compareStrings((String) a, (String) b);
    }
}
