package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

public interface ViewPredicate {
    /**
     * Determines whether the specified view satisfies certain criteria or conditions.
     *
     * @param view the view to be evaluated
     * @return {@code true} if the view meets the criteria; {@code false} otherwise
     */
    boolean test(View view);

}
