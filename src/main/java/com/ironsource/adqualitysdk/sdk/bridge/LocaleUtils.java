package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Locale;

public final class LocaleUtils {

    /**
     * Checks if the default locale is the US locale
     */
    public static boolean isUsLocale() {
        return Locale.US.equals(Locale.getDefault());
    }

}
