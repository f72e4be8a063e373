// Stand-in for the maio SDK (not rebuilt here): only the class the SDK's maio provider names.
package jp.maio.sdk.android;

public class MaioAds {
}
