/*
 * Small static wrappers: one looks up the notification channel with a fixed ASUS id, returning
 * null when no such channel exists, and one sets whether a job needs the battery not low.
 */
package app.platform;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;

public final class AsusChannels {
    public static void doNothing() {}

    public static NotificationChannel getAsusDefaultChannel(NotificationManager manager) {
        return manager.getNotificationChannel("asus_default_channel_id");
    }

    public static void setBatteryNotLowRequired(JobInfo.Builder builder, boolean required) {
        builder.setRequiresBatteryNotLow(required);
    }
}
