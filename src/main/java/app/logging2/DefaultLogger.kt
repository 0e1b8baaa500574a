package app.logging2

import android.util.Log

/** Writes every level to logcat under the app's tag, with the stack trace of a throwable. */
class DefaultLogger : Logger2.Tree() {
    override fun getTag(): String = "Nova"

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        Log.println(priority, tag, if (t != null) message + "\n" + getStackTraceString(t) else message)
    }
}
