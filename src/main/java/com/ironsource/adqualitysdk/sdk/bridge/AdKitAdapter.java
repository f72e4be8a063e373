package com.ironsource.adqualitysdk.sdk.bridge;

import com.snap.adkit.dagger.AdKitApplication;

/**
 * Snap AdKit's adapter: gives the scripts the SDK's class AdKitApplication and its version.
 */
final class AdKitAdapter extends BaseAdapter {

    AdKitAdapter(String id, AdRequest request) {
        super(id, request);
    }

    @Override
    public final String getSdkVersion() {
        return getRequest().findFieldValue(AdKitApplication.class, VERSION_PATTERN);
    }

    @Override
    final Class resolveClass(String alias) {
        return "AdKitApplication".equals(alias) ? AdKitApplication.class : null;
    }
}
