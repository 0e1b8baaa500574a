/*
 * Creates the FCM fallback channel at importance 3, IMPORTANCE_DEFAULT, under the id that
 * DefaultChannels looks up, and marks a FlutterView as important for autofill with value 1.
 */
package app.platform;

import android.app.NotificationChannel;

import io.flutter.embedding.android.FlutterView;

public final class FcmChannels {
    public static void doNothing() {
    }

    public static NotificationChannel createFallbackChannel(String name) {
        return new NotificationChannel("fcm_fallback_notification_channel", name, 3);
    }

    public static void enableAutofill(FlutterView view) {
        view.setImportantForAutofill(1);
    }
}
