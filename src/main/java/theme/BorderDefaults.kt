package theme

import androidx.compose.runtime.Composer

/** The border colour of the app's text fields, unboxed as the lowered code reads it. */
object BorderDefaults {
    @Suppress("UNUSED_PARAMETER")
    fun color(composer: Composer): Long = borderColor.value.toLong()
}
