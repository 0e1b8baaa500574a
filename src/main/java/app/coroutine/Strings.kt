package app.coroutine

/** The app's strings by resource id: `Strings[R.string.x]`. */
object Strings {
    operator fun get(resId: Int): String = StringResourceUtil.getString(resId)
}
