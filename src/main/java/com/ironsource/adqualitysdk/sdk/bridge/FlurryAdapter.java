package com.ironsource.adqualitysdk.sdk.bridge;

import com.flurry.android.FlurryAgent;

/**
 * Flurry's adapter: gives the scripts the SDK's class FlurryAgent and its version.
 */
final class FlurryAdapter extends BaseAdapter {

    FlurryAdapter(String id, AdRequest request) {
        super(id, request);
    }

    @Override
    public final String getSdkVersion() {
        return getRequest().findFieldValue(FlurryAgent.class, VERSION_PATTERN);
    }

    @Override
    final Class resolveClass(String alias) {
        return "FlurryAgent".equals(alias) ? FlurryAgent.class : null;
    }
}
