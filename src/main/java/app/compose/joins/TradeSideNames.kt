package theme

import androidx.compose.runtime.Composer

/** The buy and sell sides' colours (unboxed) under their obfuscated name: buy is the theme's primary, sell [ColorScheme.sellColor]. */
object OooO00o_2 {
    fun OooO0o0(composer: Composer): Long = defaultPrimary(composer).value.toLong()
    val OooOo0: Long get() = ColorScheme.sellColor.value.toLong()
}

/** The app's colour scheme object under the name the side switch reads it by. */
typealias AppColorScheme = ColorScheme

/** The side switch's segments: buy (checked, start) in the buy colour, sell (unchecked, end) in the sell colour. */
@androidx.compose.runtime.Composable
fun checkedSegmentColor(): androidx.compose.ui.graphics.Color = ColorScheme.primaryColor

val UncheckedSegmentColor: androidx.compose.ui.graphics.Color get() = ColorScheme.sellColor
