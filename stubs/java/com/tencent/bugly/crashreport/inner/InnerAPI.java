package com.tencent.bugly.crashreport.inner;

import android.content.Context;

/**
 * Stand-in for the Bugly SDK's holder of the application context (set by CrashReport.initCrashReport).
 */
public class InnerAPI {
    public static Context context;
}
