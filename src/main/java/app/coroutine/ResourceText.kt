package app.coroutine

/** A string resource's text, under the name the cache clearing reads it by. */
object ResourceText {
    fun get(resId: Int): String = StringResolver.resolve(resId)
}
