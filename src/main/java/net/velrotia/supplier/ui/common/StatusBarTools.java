/*
 * Asks the window for a translucent status bar on KitKat and later; on older versions the window
 * is left unchanged.
 */
package net.velrotia.supplier.ui.common;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

/**
 * Lets a screen draw under a translucent status bar.
 */
public class StatusBarTools {

    public static void setTranslucentStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
