// Stand-in for the JPush SDK's push service (cn.jpush is not served here), which the app extends and
// declares in its manifest. No push server is reached: deliver() is where a notification from it
// comes in; the SDK hands it on as a broadcast to the app's receiver (JPushMessageReceiver).
package cn.jpush.android.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import cn.jpush.android.api.NotificationMessage;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** A notification arrived from the push server: hand it to the app's receiver. */
    public static void deliver(Context context, NotificationMessage message) {
        // deliver is not an SDK method; it is the only way notifications arrive here.
        context.sendBroadcast(new Intent(JPushMessageReceiver.ACTION)
                .setPackage(context.getPackageName())
                .putExtra(JPushMessageReceiver.EXTRA_MESSAGE, message));
    }
}
