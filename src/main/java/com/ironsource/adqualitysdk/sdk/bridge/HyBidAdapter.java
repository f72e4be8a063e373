package com.ironsource.adqualitysdk.sdk.bridge;

import net.pubnative.lite.sdk.HyBid;

/**
 * HyBid's adapter: gives the scripts the SDK's class HyBid and its version.
 */
final class HyBidAdapter extends BaseAdapter {

    HyBidAdapter(String id, AdRequest request) {
        super(id, request);
    }

    @Override
    public final String getSdkVersion() {
        return getRequest().findFieldValue(HyBid.class, VERSION_PATTERN);
    }

    @Override
    final Class resolveClass(String alias) {
        return "HyBid".equals(alias) ? HyBid.class : null;
    }
}
