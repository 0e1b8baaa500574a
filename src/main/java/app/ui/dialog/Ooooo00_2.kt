/*
 * Forwards a switch call in composer-passing form to toggleSection, with one overload taking the
 * padding as a Float and one taking it as a Dp.
 */
package app.ui.dialog

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.compose.joins.toggleSection

/** The settings rows' lowered switch ([toggleSection]) under its obfuscated name (the theme tiles' and settings rows' check). */
object Ooooo00_2 {
    /**
     * The Float padding becomes dp here; every other argument, including the default mask, passes
     * through unchanged.
     */
    fun OooO0O0(
        checked: Boolean, onCheckedChange: (Boolean) -> Unit, modifier: Modifier?, enabled: Boolean, colors: Any?, padding: Float,
        flag: Boolean, composer: Composer, changed: Int, default: Int,
    ) = toggleSection(checked, onCheckedChange, modifier, enabled, colors, padding.dp, flag, composer, changed, default)

    /**
     * JvmName gives this overload a fixed JVM name, which a Dp parameter, being an inline value
     * class, would otherwise mangle.
     */
    @JvmName("OooO0O0Dp")
    fun OooO0O0(
        checked: Boolean, onCheckedChange: (Boolean) -> Unit, modifier: Modifier?, enabled: Boolean, colors: Any?, padding: Dp,
        flag: Boolean, composer: Composer, changed: Int, default: Int,
    ) = toggleSection(checked, onCheckedChange, modifier, enabled, colors, padding, flag, composer, changed, default)
}
