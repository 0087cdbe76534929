/*
 * A process-wide singleton that posts and removes the chat-message notification. init must run
 * first with any context; until then notifyChat and cancelNotificatonChat do nothing. notifyChat
 * reads the user's notify and vibrate switches from PreferenceUtil on every call, so a changed
 * setting takes effect on the next message. Both methods use the same notification id, so a newer
 * unread count replaces the one shown rather than adding a second notification.
 */
package net.velrotia.supplier.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Vibrator;
import android.support.v4.app.NotificationCompat;

import net.velrotia.supplier.R;
import net.velrotia.supplier.ui.MainActivity;

/**
 * The notifications the application shows for chat messages.
 */
public class PushUtil {

    /** Id of the notification of new chat messages. */
    public static final int NOTIFICATION_CHAT = 1;
    /**
     * Channel id; creating a channel again with an existing id does not make a second one, so
     * creating it on every message is fine.
     */
    private static final String CHANNEL_CHAT = "chat";
    private static final PushUtil instance = new PushUtil();
    /**
     * Holds the application context rather than the caller's, so the singleton keeps no activity
     * alive.
     */
    private Context context;

    public static PushUtil getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * New chat messages arrived: shows their notification, which opens MainActivity, when the
     * notification switch is on, and vibrates when the vibrate switch is on.
     */
    public void notifyChat(long unreadCount) {
        if (context == null) {
            return;
        }
        if (PreferenceUtil.getInstance().getSettingMsgNotification()) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Notification channels exist only from API 26; on older systems NotificationCompat
            // ignores the builder's channel id.
            if (Build.VERSION.SDK_INT >= 26) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_CHAT, "消息", NotificationManager.IMPORTANCE_DEFAULT));
            }
            // Request code 0 with FLAG_UPDATE_CURRENT makes every call reuse one PendingIntent
            // that opens MainActivity.
            PendingIntent main = PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class),
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // Auto-cancel removes the notification once tapped; unreadCount 3, for example, puts 3
            // into the text through %d.
            manager.notify(NOTIFICATION_CHAT, new NotificationCompat.Builder(context, CHANNEL_CHAT)
                    .setSmallIcon(R.drawable.ic_launcher).setContentTitle(context.getString(R.string.app_name))
                    .setContentText(String.format("您有%d条未读消息", unreadCount)).setContentIntent(main)
                    .setAutoCancel(true).build());
        }
        // Checked apart from the notification switch, so vibration can happen even with the
        // notification turned off.
        if (PreferenceUtil.getInstance().getSettingMsgVibrate()) {
            ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(300);
        }
    }

    /**
     * Removes the notification of new chat messages.
     */
    public void cancelNotificatonChat() {
        // Before init there is no context to reach the notification service, so the call does
        // nothing.
        if (context != null) {
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(NOTIFICATION_CHAT);
        }
    }
}
