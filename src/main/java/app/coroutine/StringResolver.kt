package app.coroutine

/** A string resource in the language the app shows. */
object StringResolver {
    fun getString(resId: Int): String = StringResourceUtil.getString(resId)
    fun resolve(resId: Int): String = getString(resId)
    fun get(resId: Int): String = getString(resId)
}
