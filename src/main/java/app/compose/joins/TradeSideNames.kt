package theme

import androidx.compose.runtime.Composer

/** The buy and sell sides' colours (unboxed) under their obfuscated name: buy is the theme's primary, sell [ColorScheme.sellColor]. */
object OooO00o_2 {
    fun OooO0o0(composer: Composer): Long = defaultPrimary(composer).value.toLong()
    val OooOo0: Long get() = ColorScheme.sellColor.value.toLong()
}
