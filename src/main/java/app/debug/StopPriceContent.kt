/*
 * Renders one of two composables chosen by kind: kind 0 shows TestControlPanel for a
 * HomePmpPopAction target, and any other kind shows the alert screen for an ActionVector target.
 */
package app.debug

import androidx.compose.runtime.Composer
import app.action.ActionVector
import app.alert.ui.showAlertScreen
import kotlin.jvm.internal.Lambda

class StopPriceContent(val target: Any, val flags: Int, val kind: Int) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Both branches set the low bit of flags before converting them the same way.
                val updatedFlags = OooOoo0.OoooOO0_2.OooOo0o(flags or 1)
                TestControlPanel(target as HomePmpPopAction, composer, updatedFlags)
            }
            else -> {
                val updatedFlags = OooOoo0.OoooOO0_2.OooOo0o(flags or 1)
                showAlertScreen(target as ActionVector, composer, updatedFlags)
            }
        }
    }
}
