/*
 * Looks up the notification channel under a fixed availability id; NotificationManager returns
 * null if that channel was never created.
 */
package app.platform;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class AvailabilityChannels {
    public static NotificationChannel getAvailabilityChannel(NotificationManager manager) {
        return manager.getNotificationChannel("com.google.android.gms.availability");
    }
}
