package com.tencent.bugly.crashreport;

import android.content.Context;

import com.tencent.bugly.crashreport.inner.InnerAPI;

/**
 * Stand-in for the Bugly crash-report SDK (not served): records the application context it is
 * started with, as InnerAPI.context, and reports nothing.
 */
public class CrashReport {

    /**
     * Reports no crashes, unlike Bugly, which installs a crash handler here.
     */
    public static void initCrashReport(Context context, String appId, boolean debug) {
        InnerAPI.context = context;
    }
}
