// Stand-in for Snap's AdKit SDK (not rebuilt here): only the class the SDK's Snap provider names.
package com.snap.adkit.dagger;

public class AdKitApplication {
}
