// Stand-in for the Flurry SDK (not rebuilt here): only the class the SDK's Flurry provider names.
package com.flurry.android;

public class FlurryAgent {
}
