package com.meizu.cloud.pushsdk.util;

import android.content.Context;
import android.os.Build;

/**
 * Stand-in for Meizu push's device check: a Meizu device is one whose maker says so.
 */
public class MzSystemUtils {

    public static boolean isBrandMeizu(Context context) {
        return Build.MANUFACTURER != null && Build.MANUFACTURER.toLowerCase().contains("meizu");
    }
}
