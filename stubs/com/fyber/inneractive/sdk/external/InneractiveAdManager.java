// Stand-in for Fyber's Marketplace (Inneractive) SDK (not rebuilt here): only what the SDK's Fyber provider names.
package com.fyber.inneractive.sdk.external;

public class InneractiveAdManager {
}
