package app.util

/** Compose's changed-flags update under the facade name the summary's restart lambdas call it by. */
object CloseableKt {
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = recompose.updateChangedFlags(flags)
}
