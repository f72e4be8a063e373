// Stand-in for the Tapjoy SDK (not rebuilt here): only the class the SDK's Tapjoy provider names.
package com.tapjoy;

public class Tapjoy {
}
