package com.ironsource.adqualitysdk.sdk.bridge;

import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.sdk.InMobiSdk;

/**
 * InMobi's adapter for SDKs without InMobiInterstitial.InterstitialAdListener2: gives the scripts the class
 * InMobiSdk and the SDK's version. InMobiListenerAdapter is the one for SDKs that have the listener.
 */
class InMobiAdapter extends BaseAdapter {

    InMobiAdapter(String id, AdRequest request) {
        super(id, request);
    }

    @Override
    public final String getSdkVersion() {
        return getRequest().findFieldValue(InMobiSdk.class, VERSION_PATTERN);
    }

    @Override
    Class resolveClass(String alias) {
        return "InMobiSdk".equals(alias) ? InMobiSdk.class : null;
    }

    // For SDKs with InterstitialAdListener2: gives the scripts that listener too.
    static final class InMobiListenerAdapter extends InMobiAdapter {

        InMobiListenerAdapter(String id, AdRequest request) {
            super(id, request);
        }

        @Override
        final Class resolveClass(String alias) {
            return "InterstitialAdListener2".equals(alias) ? InMobiInterstitial.InterstitialAdListener2.class
                    : super.resolveClass(alias);
        }
    }
}
