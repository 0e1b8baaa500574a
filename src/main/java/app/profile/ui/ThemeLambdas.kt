/*
 * Supplies one composable label slot that shows the theme string from resources. ThemeContent
 * holds the body, and themeContentLambda wraps it once with a fixed integer key and false, so
 * every caller shares the same wrapper. The body follows the same skip-or-render path as the
 * labels in ActionLambdas.
 */
package app.profile.ui

import androidx.compose.runtime.Composer
import app.block.Text
import kotlin.jvm.internal.Lambda
import app.compose.joins.ComposableLambda
import com.jaltaren.trading.R
import resources.stringResource

object ThemeLambdas {
    @JvmField
    val themeContentLambda = ComposableLambda(
        -1653091036,
        ThemeContent,
        false
    )

    object ThemeContent : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
        override fun invoke(
            composer: Composer,
            changed: Int,
        ) {
            // Skip when the inputs are unchanged and the composer allows it
            if ((changed and 11) != 2 || !composer.skipping) {
                Text(
                    stringResource(R.string.theme, composer),
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    131070
                )
            } else {
                // When this branch runs, the Text emitted earlier is kept as it is and
                // stringResource is not called again.
                composer.skipToGroupEnd()
            }
            return Unit
        }
    }
}
