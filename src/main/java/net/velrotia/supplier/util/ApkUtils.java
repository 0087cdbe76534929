/*
 * Wraps two PackageManager and Intent steps for a downloaded APK: reading its package data from
 * the file path, and handing the file to the system installer.
 */
package net.velrotia.supplier.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import java.io.File;

/**
 * Reads a downloaded APK and installs it.
 */
public class ApkUtils {

    /**
     * The package information of the APK file at archivePath, or null if it is not one.
     */
    public static PackageInfo getPackageInfo(Context context, String archivePath) {
        // Flags 0 asks for the basic package fields only, with no activities, permissions or
        // signatures.
        return context.getPackageManager().getPackageArchiveInfo(archivePath, 0);
    }

    public static void installApk(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets a context that is not an Activity start the installer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A file URI together with the APK MIME type is what routes the intent to the package
        // installer.
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
