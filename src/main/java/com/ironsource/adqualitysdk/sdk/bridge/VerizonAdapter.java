package com.ironsource.adqualitysdk.sdk.bridge;

import com.verizon.ads.VASAds;

/**
 * Verizon Ads's adapter: gives the scripts the SDK's class VASAds and its version.
 */
final class VerizonAdapter extends BaseAdapter {

    VerizonAdapter(String id, AdRequest request) {
        super(id, request);
    }

    @Override
    public final String getSdkVersion() {
        return getRequest().findFieldValue(VASAds.class, VERSION_PATTERN);
    }

    @Override
    final Class resolveClass(String alias) {
        return "VASAds".equals(alias) ? VASAds.class : null;
    }
}
