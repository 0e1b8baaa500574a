/*
 * Builds a top bar: content 0 uses AboutUsComposables.termsTitle as the title and any other value
 * uses CommonTitles.title. In both cases the action slot holds a TermsActionLambda built from the
 * same kind callback, so the icon button triggers kind. The call is skipped when the flags masked
 * with 11 equal 2 and the composer allows skipping.
 */
package app.profile.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import app.ui.common.CommonTitles
import app.ui.dialog.TopBar

class TermsTopBarLambda(
    private val kind: () -> Unit,
    private val content: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (content) {
            0 -> {
                if ((changed and 11) != 2 || !composer.skipping) {
                    TopBar(
                        AboutUsComposables.termsTitle as Function2<*, *, *>,
                        null,
                        composableLambda(composer, -1180693565, true, TermsActionLambda(kind, 0)),
                        null,
                        0L,
                        0L,
                        0L,
                        0L,
                        0.0f,
                        0.0f,
                        composer,
                        390,
                        1018
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if ((changed and 11) != 2 || !composer.skipping) {
                    TopBar(
                        CommonTitles.title,
                        null,
                        composableLambda(composer, 1573786803, true, TermsActionLambda(kind, 1)),
                        null,
                        0L,
                        0L,
                        0L,
                        0L,
                        0.0f,
                        0.0f,
                        composer,
                        390,
                        1018
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
