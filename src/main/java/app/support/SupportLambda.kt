package app.support

import androidx.compose.runtime.Composer
import app.ui.dialog.actionButton
import kotlin.jvm.internal.Lambda

/** The close button of a page's top bar (written from its one call, the trending-posts bar's): [target] is the page's finish action. */
class SupportLambda(
    private val target: Function0<*>,
    @Suppress("unused") private val kind: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 11) != 2 || !composer.skipping) {
            actionButton(0, null, composer, target, false)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
