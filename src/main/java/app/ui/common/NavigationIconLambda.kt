/*
 * Wraps `onBack` as a composer-driven lambda that emits the shared top-bar action button.
 */
package app.ui.common

import androidx.compose.runtime.Composer
import app.ui.dialog.actionButton

/** A bar's back button (lowered composable lambda): runs [onBack]. */
class NavigationIconLambda(private val onBack: () -> Unit, @Suppress("unused") private val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips the button while (changed and 11) is 2 and the composer may skip.
        if ((changed and 11) == 2 && composer.skipping) composer.skipToGroupEnd()
        else actionButton(0, null, composer, onBack, false)
    }
}
