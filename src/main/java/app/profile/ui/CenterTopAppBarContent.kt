/*
 * Supplies the top app bar content, an icon button whose click handler is a NavigationCallback
 * built from the view model and navigator. The handler is kept in the composition and rebuilt only
 * when the view model instance reports a change or nothing has been stored yet.
 */
package app.profile.ui

import androidx.compose.runtime.Composer
import app.ui.dialog.iconButton
import com.jaltaren.am.profile.SaveLanguageFunction

class CenterTopAppBarContent(
    private val viewModel: SaveLanguageFunction,
    private val navigator: o000oOoO.OooooOo_2,
) : (CenterTopAppBarScope, Composer, Int) -> Unit {

    override fun invoke(scope: CenterTopAppBarScope, composer: Composer, changed: Int) {
        val capturedVm = viewModel
        // When the changed mask matches this pattern and the composer is skipping, the previous
        // output is kept and nothing below runs.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        composer.startReplaceableGroup(329773052)
        val cacheChanged = composer.changed(capturedVm)
        var cached = composer.rememberedValue()
        // Only a change in the view model is checked here, so a new navigator alone reuses the
        // stored callback.
        if (cacheChanged || cached == Composer.Empty) {
            cached = NavigationCallback(capturedVm, navigator)
            composer.updateRememberedValue(cached)
        }
        composer.endReplaceableGroup()
        iconButton(
            cached as () -> Unit,
            null,
            false,
            null,
            composer,
            0,
            14,
        )
    }
}
