package app.global

import android.annotation.SuppressLint
import android.content.Context

@SuppressLint("StaticFieldLeak")
object AppContext {
    @get:JvmName("contextOrNull")
    var context: Context? = null

    // The forms the callers (also under the name AppContextHolder) read the application context in
    fun get(): Context = context!!
    fun getContext(): Context = get()
    fun context(): Context = get()
    fun appContext(): Context = get()
    fun getAppContext(): Context = get()
    val appContext: Context @JvmName("appContextValue") get() = get()
}
