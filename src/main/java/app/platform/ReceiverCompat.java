/*
 * Registers a broadcast receiver with a permission, a handler and flag 2,
 * Context.RECEIVER_EXPORTED, so other apps holding the permission can also send to it.
 */
package app.platform;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;

public final class ReceiverCompat {
    public static void doNothing() {
    }

    public static void registerReceiverCompat(Context context, BroadcastReceiver receiver, IntentFilter filter, String permission, Handler handler) {
        context.registerReceiver(receiver, filter, permission, handler, 2);
    }
}
