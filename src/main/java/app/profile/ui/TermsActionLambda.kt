/*
 * Draws the navigation icon button for the terms top bar, passing kind as its click callback. Both
 * values of content lead to the same call, and TermsTopBarLambda passes either 0 or 1.
 */
package app.profile.ui

import androidx.compose.runtime.Composer
import app.ui.dialog.actionButton as NavigationIconButton

class TermsActionLambda(
    private val kind: () -> Unit,
    private val content: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (content) {
            0 -> {
                // Masking changed with 11 gives 2 only when nothing relevant changed; if the
                // composer is also skipping, the previous output is kept.
                if ((changed and 11) != 2 || !composer.skipping) {
                    NavigationIconButton(
                        0,
                        null,
                        composer,
                        kind,
                        false
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if ((changed and 11) != 2 || !composer.skipping) {
                    NavigationIconButton(
                        0,
                        null,
                        composer,
                        kind,
                        false
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
