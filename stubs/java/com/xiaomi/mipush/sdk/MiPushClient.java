package com.xiaomi.mipush.sdk;

import android.content.Context;

/**
 * Stand-in for Xiaomi push (not served): does nothing.
 */
public class MiPushClient {
    public static void registerPush(Context context, String appId, String appKey) {
    }
}
