package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.mediationsdk.IronSource;

/**
 * ironSource mediation's adapters: ClassMatchRequest for SDKs that have the LevelPlay interstitial listener,
 * ClassMissRequest for older ones. Both give the scripts the class IronSource and the SDK's version.
 */
final class ClassRequests {
    // The listener class that newer ironSource mediation SDKs have.
    static final String LISTENER = "com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener";

    static class ClassMissRequest extends BaseAdapter {

        ClassMissRequest(String id, AdRequest request) {
            super(id, request);
        }

        @Override
        public final String getSdkVersion() {
            return getRequest().findFieldValue(IronSource.class, VERSION_PATTERN);
        }

        @Override
        Class resolveClass(String alias) {
            return "IronSource".equals(alias) ? IronSource.class : null;
        }
    }

    static final class ClassMatchRequest extends ClassMissRequest {

        ClassMatchRequest(String id, AdRequest request) {
            super(id, request);
        }

        @Override
        final Class resolveClass(String alias) {
            if ("LevelPlayInterstitialListener".equals(alias)) {
                try {
                    return Class.forName(LISTENER);
                } catch (ClassNotFoundException e) {
                    return null;
                }
            }
            return super.resolveClass(alias);
        }
    }
}
