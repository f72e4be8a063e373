package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.mediationsdk.IronSource;

/**
 * ironSource mediation's adapters: ClassMatchRequest when the provider's presence check finds its class,
 * ClassMissRequest otherwise. Both give the scripts the class IronSource and the SDK's version.
 */
final class ClassRequests {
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
    }
}
