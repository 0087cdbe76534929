package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Umeng analytics (not served): records the events it is given and sends nothing.
 */
public class MobclickAgent {
    public static final List<String> events = new ArrayList<>();

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onEvent(Context context, String eventId) {
        events.add(eventId);
    }
}
