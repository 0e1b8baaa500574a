/*
 * Shows one InfoRow with a fixed title and the current text of a string state, styled with the
 * theme's bodyMedium. It skips when the flags mask to 2 and the composer allows it.
 */
package app.profile.ui

import app.block.ThemeLocals
import app.block.ThemeScheme
import app.ui.dialog.InfoRow
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

class StatusTextLine(val title: String, val state: MutableState<String>) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Reading state.value during composition makes the row follow later changes to the
            // text.
            val value = state.value
            val style = (composer.consume(ThemeLocals.LocalThemeScheme) as ThemeScheme).bodyMedium
            InfoRow(title, value, style, null, 0.0f, composer, 0, 24)
        }
    }
}
