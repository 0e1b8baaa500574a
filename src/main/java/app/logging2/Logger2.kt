/*
 * Sends every log call, by level, to the one planted Tree. Each alias calls one of v, d, i, w or
 * e, and these pass the matching Log priority on to the delegate's println. While delegate is
 * null, every call returns without logging. A Tree first filters by isLoggable, then hands its
 * getTag() and the message to log.
 */
package app.logging2

import android.util.Log

/**
 * The app's logger: every call goes to the [delegate] tree that start-up plants
 * ([DefaultLogger]); nothing is logged before that.
 */
object Logger2 {

    @JvmStatic
    var delegate: Tree? = null

    abstract class Tree {
        open fun getTag(): String? = null

        /**
         * By default every priority gets through.
         */
        open fun isLoggable(priority: Int): Boolean = true

        abstract fun log(priority: Int, tag: String?, message: String, t: Throwable?)

        /**
         * Logger2 enters a Tree only here; subclasses change filtering and tag by overriding
         * isLoggable and getTag, not this method.
         */
        fun println(priority: Int, message: String, t: Throwable?) {
            if (isLoggable(priority)) log(priority, getTag(), message, t)
        }

        companion object {
            @JvmStatic
            fun getStackTraceString(t: Throwable): String = Log.getStackTraceString(t)
        }
    }

    private fun println(priority: Int, message: String, t: Throwable?) {
        delegate?.println(priority, message, t)
    }

    /**
     * JvmOverloads also gives Java a one-argument form, with t null.
     */
    @JvmStatic @JvmOverloads fun v(message: String, t: Throwable? = null) = println(Log.VERBOSE, message, t)

    /**
     * Every debug alias below ends at d, so all of them share one level and one Tree path.
     */
    @JvmStatic @JvmOverloads fun d(message: String, t: Throwable? = null) = println(Log.DEBUG, message, t)
    @JvmStatic @JvmOverloads fun debug(message: String, t: Throwable? = null) = d(message, t)
    @JvmStatic @JvmOverloads fun log(message: String, t: Throwable? = null) = d(message, t)
    @JvmStatic @JvmOverloads fun logd(message: String, t: Throwable? = null) = d(message, t)
    @JvmStatic @JvmOverloads fun logDebug(message: String, t: Throwable? = null) = d(message, t)

    @JvmStatic @JvmOverloads fun i(message: String, t: Throwable? = null) = println(Log.INFO, message, t)
    @JvmStatic @JvmOverloads fun info(message: String, t: Throwable? = null) = i(message, t)
    @JvmStatic @JvmOverloads fun logi(message: String, t: Throwable? = null) = i(message, t)
    @JvmStatic @JvmOverloads fun logInfo(message: String, t: Throwable? = null) = i(message, t)

    /**
     * The warn aliases end at w, the error aliases below at e.
     */
    @JvmStatic @JvmOverloads fun w(message: String, t: Throwable? = null) = println(Log.WARN, message, t)
    @JvmStatic @JvmOverloads fun warn(message: String, t: Throwable? = null) = w(message, t)
    @JvmStatic @JvmOverloads fun logWarning(message: String, t: Throwable? = null) = w(message, t)

    @JvmStatic @JvmOverloads fun e(message: String, t: Throwable? = null) = println(Log.ERROR, message, t)
    @JvmStatic @JvmOverloads fun e2(message: String, t: Throwable? = null) = e(message, t)
    @JvmStatic @JvmOverloads fun error(message: String, t: Throwable? = null) = e(message, t)
    @JvmStatic @JvmOverloads fun loge(message: String, t: Throwable? = null) = e(message, t)
    @JvmStatic @JvmOverloads fun logError(message: String, t: Throwable? = null) = e(message, t)
    @JvmStatic @JvmOverloads fun logException(message: String, t: Throwable? = null) = e(message, t)
}
