/*
 * Assigns the fixed JPush channel id to a notification builder.
 */
package app.platform;

import android.app.Notification;

public final class JPushNotifications {
    public static void setJPushChannelId(Notification.Builder builder) {
        builder.setChannelId("JPush_Notification");
    }
}
