/*
 * Forwards the settings' switch call to app.ui.dialog.Switch, passing the composer, changed flags
 * and default mask on unchanged.
 */
package o0O0oo0o

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** The app's lowered switch ([app.ui.dialog.Switch]) under its obfuscated name (the settings' select rows). */
object o0000oOo_2 {
    /**
     * Every argument passes through in the same order, and nulls pass on as null.
     */
    fun OooO00o(
        checked: Boolean, onCheckedChange: (Boolean) -> Unit, modifier: Modifier?, thumbContent: Function2<*, *, *>?, enabled: Boolean,
        colors: androidx.compose.material3.SwitchColors?, interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource?,
        composer: Composer, changed: Int, default: Int,
    ) = app.ui.dialog.Switch(checked, onCheckedChange, modifier, thumbContent, enabled, colors, interactionSource, composer, changed, default)
}
