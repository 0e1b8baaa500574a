/*
 * Redraws an OrderGroup through OrderGroupContent.render, ignoring the incoming flags and passing
 * the stored changed value with bit 1 set through updateChangedFlags.
 */
package app.debug

import recompose.ChangedFlags as RecomposeScopes
import androidx.compose.runtime.Composer

class ScreenContentWrapper(
    val screen: OrderGroup,
    val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        OrderGroupContent.render(screen, composer, RecomposeScopes.updateChangedFlags(this.changed or 1))
    }
}
