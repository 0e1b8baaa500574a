/*
 * Creates the ASUS default channel at importance 3, IMPORTANCE_DEFAULT, under the id that
 * AsusChannels reads, with a fixed display name. It also looks up the FCM fallback channel by id
 * and sets a job's storage-not-low requirement.
 */
package app.platform;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;

public final class DefaultChannels {
    public static NotificationChannel createAsusDefaultChannel() {
        return new NotificationChannel("asus_default_channel_id", "默认", 3);
    }

    public static NotificationChannel getFcmFallbackChannel(NotificationManager manager) {
        return manager.getNotificationChannel("fcm_fallback_notification_channel");
    }

    public static void setStorageNotLowRequired(JobInfo.Builder builder, boolean required) {
        builder.setRequiresStorageNotLow(required);
    }
}
