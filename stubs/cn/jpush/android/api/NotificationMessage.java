// Stand-in for the JPush SDK's notification message (cn.jpush is not served here): the extras the
// server sent with a notification, as the SDK hands them to the app's JPushMessageReceiver.
package cn.jpush.android.api;

import java.io.Serializable;

/**
 * Only the extras are kept here; the SDK's class also has the title, content and message id.
 */
public class NotificationMessage implements Serializable {
    /** The notification's extras, a JSON object as text. */
    public String notificationExtras;

    public NotificationMessage(String notificationExtras) {
        this.notificationExtras = notificationExtras;
    }

    @Override
    public String toString() {
        return "NotificationMessage{notificationExtras='" + notificationExtras + "'}";
    }
}
