/*
 * Creates the JPush channel at importance 3, with its id and name the same literal, and builds a
 * bitmap with an explicit color space and null display metrics. It also supplies a default
 * duration of 30 minutes.
 */
package app.platform;

import android.app.NotificationChannel;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;

import java.time.Duration;

public final class MiscFactory {
    public static NotificationChannel createJPushChannel() {
        return new NotificationChannel("JPush_Notification", "JPush_Notification", 3);
    }

    public static Bitmap createBitmap(int width, int height, Bitmap.Config config, boolean hasAlpha, ColorSpace colorSpace) {
        return Bitmap.createBitmap(null, width, height, config, hasAlpha, colorSpace);
    }

    public static Duration defaultDuration() {
        return Duration.ofMinutes(30L);
    }
}
