package app.block

import androidx.compose.runtime.Composer
import app.debug.BodyLambda
import app.ui.dialog.TopBarKt
import composable.ComposableLambdaFactory

/** The push test page's top bar (lowered): its title and a close button for [onClose]. */
class AlertContentLambda(val onClose: Any?, val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 11) == 2 && composer.skipping) composer.skipToGroupEnd()
        else TopBarKt.TopBar(app.debug.PushButtons.testPushButton as Function2<*, *, *>, null,
            ComposableLambdaFactory.composableLambda(-1450542131, BodyLambda(onClose, 0), composer), null, 0L, 0L, 0L, 0L, 0f, 0f,
            composer, 390, 1018)
    }
}
