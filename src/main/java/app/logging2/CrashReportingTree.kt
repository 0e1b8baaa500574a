/*
 * Logging tree that keeps only error-level and higher entries and prints each one to logcat with
 * any stack trace appended. When a throwable is given, it also records that throwable with
 * Firebase Crashlytics.
 */
package app.logging2

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashReportingTree : app.logging2.Logger2.Tree() {
    override fun getTag(): String {
        return "Nova"
    }

    override fun isLoggable(priority: Int): Boolean {
        return priority >= Log.ERROR
    }

    override fun log(priority: Int, tag: String?, message: String,t: Throwable?) {
        // The stack trace follows the message after a newline.
        val messae = if(t != null) message + "\n" + app.logging2.Logger2.Tree.getStackTraceString(t) else message
        android.util.Log.println(priority, tag, messae)

        // If getting the Crashlytics instance throws, the failure is logged and that throwable is
        // not recorded.
        t?.apply {
            try {
                FirebaseCrashlytics.getInstance()
            } catch (e: Exception) {
                Logger2.error("FirebaseCrashlytics get error", e)
                null
            }?.recordException(this)
        }
    }

}
