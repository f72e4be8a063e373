// Stand-in for the InMobi SDK (not rebuilt here): only what the SDK's InMobi provider names.
package com.inmobi.sdk;

public class InMobiSdk {
}
