package com.ironsource.adqualitysdk.sdk.bridge;

public interface InfoProvider {
    String getName();
    Class getSdkClass();
    NetworkConfig.InMobiConfig getConfig();
    BaseAdapter createAdapter(AdRequest adRequest);
    String getVersion();
}
