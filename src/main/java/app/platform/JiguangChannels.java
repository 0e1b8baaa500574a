/*
 * Puts a notification channel into the fixed Jiguang channel group.
 */
package app.platform;

import android.app.NotificationChannel;

public final class JiguangChannels {
    public static void setJiguangGroup(NotificationChannel channel) {
        channel.setGroup("JIGUANG_CHANNEL_GROUP");
    }
}
