/*
 * Broadcasts the launcher badge count together with the package name and the class of the app's
 * launch screen, which launchers need to find the icon.
 */
package net.velrotia.supplier.application;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * The unread count on the app's launcher icon, sent with the badge broadcast launchers read.
 */
public class BadgeUtil {

    public static void sendBadgeCount(Context context, int count) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName launcher = launch == null ? null : launch.getComponent();
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        // A negative count goes out as 0; for example, -3 is sent as 0.
        intent.putExtra("badge_count", Math.max(count, 0));
        intent.putExtra("badge_count_package_name", context.getPackageName());
        // With no launch screen, the class name is sent empty rather than null.
        intent.putExtra("badge_count_class_name", launcher == null ? "" : launcher.getClassName());
        context.sendBroadcast(intent);
    }
}
