/*
 * Runs one of two deferred actions on a stored callback, chosen by an integer mode. Mode 0 hands a
 * RippleHostView to its static OooO00o method, and every other mode recreates an Activity. Below
 * API 28, the recreate path reads the activity's token and ActivityThread through reflective
 * handles held in RecreateHelper, registers a lifecycle observer and relaunches the activity. Any
 * missing handle, null value or thrown error ends in a plain recreate().
 */
package app.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.view.KeyEvent;

import androidx.compose.material.ripple.RippleHostView;

import app.recreate.RecreateHelper;
import app.recreate.ResumeTask;
import app.recreate.UnregisterTask;

public final class ActivityRecreator implements Runnable {
    public final int mode;
    public final KeyEvent.Callback target;

    public ActivityRecreator(KeyEvent.Callback callback, int n) {
        this.mode = n;
        this.target = callback;
    }

    @Override
    public final void run() {
        KeyEvent.Callback callback = this.target;
        // Only mode 0 is handled by the switch; any other value falls through, so target must then
        // be an Activity or the cast throws ClassCastException.
        switch (this.mode) {
            case 0: {
                RippleHostView.OooO00o((RippleHostView)callback);
                return;
            }
        }
        Activity activity = (Activity)callback;
        if (activity.isFinishing()) return;
        if (Build.VERSION.SDK_INT < 28) {
            boolean useRelaunch = Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27;
            // On API 26 and 27 the relaunch method handle must exist; on every level below 28, at
            // least one of the two performStop handles must also exist, or the code goes straight
            // to a plain recreate().
            if ((!useRelaunch || RecreateHelper.requestRelaunchActivityMethod != null)
                    && (RecreateHelper.performStopActivity2ParamsMethod != null
                            || RecreateHelper.performStopActivity3ParamsMethod != null)) {
                try {
                    Object token = RecreateHelper.tokenField.get(activity);
                    if (token != null) {
                        Object activityThread = RecreateHelper.mainThreadField.get(activity);
                        if (activityThread != null) {
                            Application application = activity.getApplication();
                            RecreateHelper.LifecycleCallbacks lifecycleCallbacks = new RecreateHelper.LifecycleCallbacks(activity);
                            application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                            Handler handler = RecreateHelper.mainHandler;
                            // Both tasks are posted to the same main handler, so this one runs
                            // after the current run returns, and the unregister task posted in the
                            // finally block runs after it.
                            handler.post(new ResumeTask(lifecycleCallbacks, token));
                            try {
                                if (useRelaunch) {
                                    RecreateHelper.requestRelaunchActivityMethod.invoke(activityThread, token, null, null, 0, false, null, null, false, false);
                                } else {
                                    activity.recreate();
                                }
                            }
                            finally {
                                handler.post(new UnregisterTask(application, lifecycleCallbacks));
                            }
                            return;
                        }
                    }
                }
                catch (Throwable throwable) {
                    // any failure falls back to a plain recreate below
                }
            }
            activity.recreate();
        } else {
            activity.recreate();
        }
    }
}
