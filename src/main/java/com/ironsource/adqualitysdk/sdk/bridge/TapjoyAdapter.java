package com.ironsource.adqualitysdk.sdk.bridge;

import com.tapjoy.Tapjoy;

/**
 * Tapjoy's adapter: gives the scripts the SDK's class Tapjoy and its version.
 */
final class TapjoyAdapter extends BaseAdapter {

    TapjoyAdapter(String id, AdRequest request) {
        super(id, request);
    }

    @Override
    public final String getSdkVersion() {
        return getRequest().findFieldValue(Tapjoy.class, VERSION_PATTERN);
    }

    @Override
    final Class resolveClass(String alias) {
        return "Tapjoy".equals(alias) ? Tapjoy.class : null;
    }
}
