/*
 * Keeps a list of the activities that are currently started, fed by the application's activity
 * lifecycle callbacks. Only onStart and onStop change it. The companion creates one shared
 * instance lazily.
 */
package app.global

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.LinkedList

class ActivityTracker : Application.ActivityLifecycleCallbacks {
    /**
     * An activity stays here from onStart until onStop, in start order. Remove drops only its
     * first occurrence.
     */
    val activities = LinkedList<Activity>()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        activities.add(activity)
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        activities.remove(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        @Volatile private var INSTANCE: ActivityTracker? = null

        val instance: ActivityTracker @JvmName("instance") get() = getInstance()

        fun getInstance(): ActivityTracker {
            INSTANCE?.let { return it }
            synchronized(this) {
                INSTANCE?.let { return it }
                INSTANCE = ActivityTracker()
                return INSTANCE!!
            }
        }
    }
}
