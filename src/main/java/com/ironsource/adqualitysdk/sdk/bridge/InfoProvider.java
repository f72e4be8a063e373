/*
 * Contract for one ad network descriptor, from SDK lookup to adapter creation.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public interface InfoProvider {
    String getName();
    Class getSdkClass();
    NetworkConfig.ConnectorSpec getConfig();
    BaseAdapter createAdapter(AdRequest adRequest);
    String getVersion();
}
