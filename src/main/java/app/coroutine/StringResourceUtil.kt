package app.coroutine

import android.app.Activity
import app.global.AppContext as AppContextHolder
import app.global.ActivityTracker

internal object StringResourceUtil {
    fun getString2(resId: Int): String {
        val topActivity = ActivityTracker.getInstance().activities.lastOrNull() as Activity?
        val context = topActivity ?: AppContextHolder.getContext()
        return context.getString(resId)
    }

    fun getString(resId: Int): String = getString2(resId)
}

/** The string of a resource id, in the language the app shows. */
fun Int.toHomeString(): String = StringResourceUtil.getString(this)
