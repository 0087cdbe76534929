package net.velrotia.supplier.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Reads a downloaded APK and installs it.
 */
public class ApkUtils {

    /**
     * The package information of the APK file at archivePath, or null if it is not one.
     */
    public static PackageInfo getPackageInfo(Context context, String archivePath) {
        return context.getPackageManager().getPackageArchiveInfo(archivePath, 0);
    }

    public static void installApk(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(installUri(context, file, intent), "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /**
     * The URI by which the installer reads file: from Android 7 a file URI may not leave the app,
     * so there it is the app's FileProvider URI, which intent lets its receiver read.
     */
    public static Uri installUri(Context context, File file, Intent intent) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return Uri.fromFile(file);
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }
}
