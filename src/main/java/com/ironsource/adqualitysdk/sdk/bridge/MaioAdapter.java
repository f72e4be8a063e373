package com.ironsource.adqualitysdk.sdk.bridge;

import jp.maio.sdk.android.MaioAds;

/**
 * maio's adapter: gives the scripts the SDK's class MaioAds and its version.
 */
final class MaioAdapter extends BaseAdapter {

    MaioAdapter(String id, AdRequest request) {
        super(id, request);
    }

    @Override
    public final String getSdkVersion() {
        return getRequest().findFieldValue(MaioAds.class, VERSION_PATTERN);
    }

    @Override
    final Class resolveClass(String alias) {
        return "MaioAds".equals(alias) ? MaioAds.class : null;
    }
}
