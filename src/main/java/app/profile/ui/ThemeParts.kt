/*
 * Pieces of the theme sheet: a restart function that reruns ThemeOption with the arguments it
 * captured, and the sheet's top bar title as a ready-made composable lambda showing a localized
 * string.
 */
package app.profile.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import app.entityselect.Strings
import recompose.updateChangedFlags

// The theme sheet's parts (ThemeComposables.kt, ThemeSelectorContent.kt), written from their calls.

/** The restart of [ThemeOption]. */
class ThemeOptionRestart(
    private val selected: Boolean,
    private val label: String,
    private val icon: Painter,
    private val onClick: () -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * The incoming flag is ignored. The captured flags, with their lowest bit set, pass through
     * updateChangedFlags instead.
     */
    override fun invoke(composer: Composer, p2: Int) =
        ThemeOption(selected, label, icon, onClick, composer, updateChangedFlags(changed or 1))
}

/** The theme sheet's top bar title. */
object TopBarSlots {
    private val text: @Composable () -> Unit = { app.block.Text(stringResource(Strings.theme)) }

    @JvmField
    val title: ComposableLambda = composableLambdaInstance(-1526512043, true, text)
}
