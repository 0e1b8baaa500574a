package app.ui.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import components.CheckBox

/**
 * Lowered `CheckBox(checked, onCheckedChange, modifier, enabled, colors, size, rippleEnabled)` ([components.CheckBox]):
 * the theme tiles' and the settings rows' check controls; a set bit of [default] means that parameter takes its default.
 */
object Ooooo00_2 {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun OooO0O0(
        checked: Boolean, onCheckedChange: (Boolean) -> Unit, modifier: Modifier?, enabled: Boolean, colors: Any?, size: Float,
        rippleEnabled: Boolean, composer: Composer, changed: Int, default: Int,
    ) {
        val block: @Composable () -> Unit = { CheckBox(checked, onCheckedChange, modifier ?: Modifier, size.dp, rippleEnabled) }
        (block as (Composer, Int) -> Unit)(composer, 0)
    }

    @JvmName("OooO0O0Dp")
    fun OooO0O0(
        checked: Boolean, onCheckedChange: (Boolean) -> Unit, modifier: Modifier?, enabled: Boolean, colors: Any?, size: Dp,
        rippleEnabled: Boolean, composer: Composer, changed: Int, default: Int,
    ) = OooO0O0(checked, onCheckedChange, modifier, enabled, colors, size.value, rippleEnabled, composer, changed, default)
}
