/*
 * Draws a toggle section with the given enabled flag and a 16 dp elevation, passing each checked
 * change to onToggle. The wrapper lambda is kept in the composition and recreated only when
 * onToggle changes, so recompositions with the same callback hand toggleSection the same handler
 * instance.
 */
package app.profile.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import app.compose.joins.toggleSection

class ToggleSwitchContent(
    private val onToggle: (Boolean) -> Unit,
    private val enabled: Boolean,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        val elevation = 16.dp
        // Content is emitted unless the changed mask matches this pattern while the composer is
        // skipping. In that case the else branch keeps the previous output.
        if ((changed and 0xB) != 2 || !composer.skipping) {
            // Reuse the remembered change handler while onToggle stays the same
            composer.startReplaceableGroup(-2028910728)
            val toggleChanged = composer.changed(onToggle)
            var cached = composer.rememberedValue()
            if (toggleChanged || cached == Composer.Empty) {
                cached = { checked: Boolean -> onToggle(checked) }
                composer.updateRememberedValue(cached)
            }
            composer.endReplaceableGroup()
            // Only enabled, the stored handler and the elevation come from this class; the
            // remaining arguments are fixed constants.
            toggleSection(
                enabled,
                cached as (Boolean) -> Unit,
                null,
                false,
                null,
                elevation,
                false,
                composer,
                1769472,
                28,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
