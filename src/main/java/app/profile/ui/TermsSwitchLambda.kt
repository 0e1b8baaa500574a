/*
 * Passes enabled and onToggle to ToggleSwitch, with the remaining arguments left null, false or
 * zero. The call is skipped when the change flags and the composer show nothing new.
 */
package app.profile.ui

import androidx.compose.runtime.Composer
import app.compose.joins.ToggleSwitch

class TermsSwitchLambda(
    private val onToggle: Function1<Boolean, Unit>,
    private val enabled: Boolean
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 11) != 2 || !composer.skipping) {
            ToggleSwitch(
                enabled,
                onToggle,
                null,
                null,
                false,
                null,
                null,
                composer,
                0,
                124
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
