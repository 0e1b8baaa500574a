/*
 * Composable lambda that shows the greeting text for the given flag, label and login action. It
 * skips when changed masked with 0xB equals 2 and the composer is skipping, and otherwise passes
 * zero changed flags.
 */
package app.ui.layout

import app.compose.joins.*
import com.jaltaren.am.home.OpenLoginAction
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer

class ToggleLabelContent(
    val enabled: Boolean,
    val label: String,
    val item: OpenLoginAction,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int): Unit {
        if ((changed and 0xB) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val action = item
            showGreetingText(enabled, label, action, composer, 0)
        }
        return Unit
    }
}
