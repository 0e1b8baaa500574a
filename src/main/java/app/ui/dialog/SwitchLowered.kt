/*
 * Maps a Switch call in composer-passing form onto the composable Switch, reading the default mask
 * bit by bit. Bit 3 drops the thumb content, bit 4 forces enabled, and bit 5 or a null colors uses
 * the default colours.
 */
package app.ui.dialog

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.SwitchColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Lowered [Switch] (SwitchKt.kt); a set bit of [default] means that parameter takes its default. */
@Suppress("UNCHECKED_CAST")
fun Switch(
    checked: Boolean, onCheckedChange: (Boolean) -> Unit, modifier: Modifier?, thumbContent: Function2<*, *, *>?, enabled: Boolean,
    colors: SwitchColors?, interactionSource: MutableInteractionSource?, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int, default: Int,
) {
    // True when bit i of default is set; for example, default = 24 gives d(3) and d(4) but not
    // d(5).
    fun d(i: Int) = default and (1 shl i) != 0
    val block: @Composable () -> Unit = {
        val thumb = (thumbContent as (@Composable () -> Unit)?).takeUnless { d(3) }
        when {
            // The branches differ only in colors, so the default colours apply whenever none are
            // given.
            d(5) || colors == null -> Switch(checked, onCheckedChange, modifier ?: Modifier, thumb, d(4) || enabled)
            else -> Switch(checked, onCheckedChange, modifier ?: Modifier, thumb, d(4) || enabled, colors)
        }
    }
    (block as (Composer, Int) -> Unit)(composer, 0)
}
