package app.coroutine

import android.app.Activity
import app.context.AppContextHolder
import app.global.ActivityTracker
import o0O0o0o0.OooOo0_2

internal object StringResourceUtil {
    fun getString2(resId: Int): String {
        val topActivity = OooOo0_2.Oooo0o0(ActivityTracker.getInstance().activities) as Activity?
        val context = topActivity ?: AppContextHolder.getContext()
        return context.getString(resId)
    }
}
