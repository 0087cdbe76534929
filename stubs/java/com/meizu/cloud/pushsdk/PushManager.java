package com.meizu.cloud.pushsdk;

import android.content.Context;

/**
 * Stand-in for Meizu push (not served): records the registration and does nothing else.
 */
public class PushManager {
    public static String registeredAppId;

    public static void register(Context context, String appId, String appKey) {
        registeredAppId = appId;
    }
}
