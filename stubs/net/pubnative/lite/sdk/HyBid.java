// Stand-in for Verve's HyBid SDK (not rebuilt here): only the class the SDK's HyBid provider names.
package net.pubnative.lite.sdk;

public class HyBid {
}
