package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.pm.PackageManager;

// Install and update times of a package, 0 when the package is unknown.
public final class PackageInfoProvider {
    private final PackageManager packageManager;

    public PackageInfoProvider(Context context) {
        packageManager = context.getPackageManager();
    }

    public final long getFirstInstallTime(String packageName) {
        try {
            return packageManager.getPackageInfo(packageName, 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public final long getLastUpdateTime(String packageName) {
        try {
            return packageManager.getPackageInfo(packageName, 0).lastUpdateTime;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
