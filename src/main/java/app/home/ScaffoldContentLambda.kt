/*
 * Draws a TopBar. Its first argument is a keyed composable that renders the title text, and its
 * third is a keyed composable that wraps the navigator in a ChartOverlayLambda. Both are created
 * through OooO0OO_2.OooO0O0 with fixed keys and the current composer.
 */
package app.home

import app.compose.joins.*
import OooooO0.OooO0OO_2
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import app.chart.compose.ChartOverlayLambda
import app.ui.dialog.TopBar
import com.jaltaren.am.home.CloseActivityAction

class ScaffoldContentLambda(
    private val title: String,
    private val navigator: CloseActivityAction
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The TopBar is emitted unless the change bits under mask 11 equal 2 and the composer is
        // skipping.
        if ((changed and 11) != 2 || !composer.skipping) {
            TopBar(
                OooO0OO_2.OooO0O0(1555949680, TextComposableLambda(title, 0), composer),
                null,
                OooO0OO_2.OooO0O0(2043023406, ChartOverlayLambda(navigator, 1), composer),
                null, 0L, 0L, 0L, 0L, 0.0f, 0.0f, composer, 390, 1018
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
