/*
 * Forwards its captured title, icon, enabled state, modifier and toggle callback to ProfileHeader.
 * It ignores its own flags argument and instead passes the stored changed flags with the lowest
 * bit set.
 */
package app.profile.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import recompose.updateChangedFlags

class TradeToggleLambda(
    val title: String,
    val style: ImageVector,
    val enabled: Boolean,
    val modifier: Modifier,
    val onToggle: (Boolean) -> Unit,
    val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        val changedValue = updateChangedFlags(changed or 1)
        val modifierValue = modifier
        val onToggleValue = onToggle
        ProfileHeader(title, style, enabled, modifierValue, onToggleValue, composer, changedValue)
    }
}
