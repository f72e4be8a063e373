// Stand-in for the Verizon Ads SDK (not rebuilt here): only the class the SDK's Verizon provider names.
package com.verizon.ads;

public class VASAds {
}
