// Stand-in for the toast library's activity callbacks (see OooOOO0_2): toasts here need no
// activity, so it follows none.
package o00oO0

import android.app.Activity
import android.app.Application
import android.os.Bundle

class OooO00o_2 private constructor() : Application.ActivityLifecycleCallbacks {
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        @JvmStatic
        fun OooO00o(): OooO00o_2 = OooO00o_2()
    }
}
