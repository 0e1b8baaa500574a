/*
 * Looks up the JPush notification channel by its fixed id, or returns null if it is absent.
 */
package app.platform;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class JPushChannels {
    public static NotificationChannel getJPushChannel(NotificationManager manager) {
        return manager.getNotificationChannel("JPush_Notification");
    }
}
