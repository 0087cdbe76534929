package net.velrotia.supplier.util;

import android.app.NotificationManager;
import android.content.Context;

/**
 * The notifications the application shows for chat messages.
 */
public class PushUtil {

    /** Id of the notification of new chat messages. */
    public static final int NOTIFICATION_CHAT = 1;
    private static final PushUtil instance = new PushUtil();
    private Context context;

    public static PushUtil getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Removes the notification of new chat messages.
     */
    public void cancelNotificatonChat() {
        if (context != null) {
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(NOTIFICATION_CHAT);
        }
    }
}
