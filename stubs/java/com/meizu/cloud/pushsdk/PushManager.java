package com.meizu.cloud.pushsdk;

import android.content.Context;

/**
 * Stand-in for Meizu push (not served): does nothing.
 */
public class PushManager {
    /**
     * Does nothing; Meizu's PushManager registers the device for push messages.
     */
    public static void register(Context context, String appId, String appKey) {
    }
}
