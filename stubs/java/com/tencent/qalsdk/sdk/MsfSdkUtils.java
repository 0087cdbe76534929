package com.tencent.qalsdk.sdk;

import android.content.Context;

/**
 * Stand-in for qalsdk's process check: the application runs in one process, its main one.
 */
public class MsfSdkUtils {

    public static boolean isMainProcess(Context context) {
        return true;
    }
}
