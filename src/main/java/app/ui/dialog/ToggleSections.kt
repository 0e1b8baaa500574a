package app.ui.dialog

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.joins.content
import components.CheckBox

/** `ToggleSectionKt` (the facade name is `ToggleSection.kt`'s): lowered `Toggle(checked, onCheckedChange, modifier, enabled, colors, size, rippleEnabled)`: the app's check box ([CheckBox]), [size] in dp. */
object ToggleSections {
    /**
     * Bit 3 of default set means enabled; when disabled, the box still draws but its handler drops
     * every toggle.
     */
    @Suppress("UNUSED_PARAMETER")
    fun Toggle(
        checked: Boolean, onCheckedChange: (Boolean) -> Unit, modifier: Modifier?, enabled: Boolean, colors: Any?, size: Int, rippleEnabled: Boolean,
        composer: Composer, changed: Int, default: Int,
    ) = composer.content { CheckBox(checked, if (default and 8 != 0 || enabled) onCheckedChange else { _ -> }, modifier ?: Modifier, size.dp, rippleEnabled) }
}
