/*
 * Chooses one of two composable bodies by variant each time it is invoked. Both branches use the
 * same skip test and hand the same content function on, either wrapped into a lambda for TopBar or
 * directly to actionButton.
 */
package app.debug

import app.ui.dialog.ButtonsKt
import app.ui.dialog.TopBarKt
import composable.ComposableLambdaFactory
import androidx.compose.runtime.Composer

/**
 * Content selected by [variant]: a top bar wrapping [content] (0) or a labeled
 * button for [content] (any other value).
 */
class ScreenSurface(
    val content: Function0<Unit>,
    val variant: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                // Skips only when the flags masked with 0xb equal 2 and the composer allows
                // skipping; changed 2 or 6 can skip, while 3 masks to 3 and is redrawn.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // content reaches TopBar wrapped in ComposableWrapper with variant 0 and
                    // turned into a composable lambda under a fixed key, so the wrapper keeps the
                    // same identity across compositions.
                    TopBarKt.TopBar(
                        TestButtons.debugLambda,
                        null,
                        ComposableLambdaFactory.composableLambda(1332458669, ComposableWrapper(content, 0), composer),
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
                }
            }
            else -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Every variant other than 0 ends here, passing content straight to
                    // actionButton with no wrapping lambda.
                    ButtonsKt.actionButton(0, null, composer, content, false)
                }
            }
        }
    }
}
