/*
 * Reads this package's own version name and code from the package manager, falling back to "" and
 * 0 when the lookup fails.
 */
package net.velrotia.supplier.util;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * The installed version of the application.
 */
public class VersionUtil {

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags 0 ask only for basic package data; any exception, such as the name not being
            // found, turns into null, which the getters map to their defaults.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }
}
