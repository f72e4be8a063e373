package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.fyber.inneractive.sdk.ui.IArichMediaVideoView;

/**
 * Fyber's adapters: FyberListenerAdapter for SDKs with IArichMediaVideoView.BaseVideoViewListener, FyberAdapter for
 * those without it. Both give the scripts the class InneractiveAdManager and the SDK's version.
 */
final class FyberAdapters {

    static class FyberAdapter extends BaseAdapter {

        FyberAdapter(String id, AdRequest request) {
            super(id, request);
        }

        @Override
        public final String getSdkVersion() {
            return getRequest().findFieldValue(InneractiveAdManager.class, VERSION_PATTERN);
        }

        @Override
        Class resolveClass(String alias) {
            return "InneractiveAdManager".equals(alias) ? InneractiveAdManager.class : null;
        }
    }

    static final class FyberListenerAdapter extends FyberAdapter {

        FyberListenerAdapter(String id, AdRequest request) {
            super(id, request);
        }

        @Override
        final Class resolveClass(String alias) {
            return "BaseVideoViewListener".equals(alias) ? IArichMediaVideoView.BaseVideoViewListener.class
                    : super.resolveClass(alias);
        }
    }
}
