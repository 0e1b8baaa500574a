/*
 * Keeps one reusable composable lambda that emits no UI.
 */
package app.ui.layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

internal object ComposableSingletons {
    val emptyContentLambda: ComposableLambda =
        composableLambdaInstance(-1432877592, false) { composer: Composer, changed: Int ->
            if ((changed and 0xB) == 0x2 && composer.skipping) {
                composer.skipToGroupEnd()
            }
        }
}
