/*
 * Holds one composable call's arguments so that the call can be replayed later.
 */
package app.trade.ui2

import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import recompose.updateChangedFlags
import androidx.compose.runtime.Composer

/**
 * Re-runs [DirectionToggle] with the captured arguments when its scope restarts.
 */
class DirectionSwitchLambda(
    @JvmField val enabled: Boolean,
    @JvmField val modifier: Modifier,
    @JvmField val onCheckedChange: (Boolean) -> Unit,
    @JvmField val changed: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // The incoming changedFlags is ignored; the captured changed value, with its lowest bit
        // forced on, is recomputed for the replayed call.
        val updatedChanged = updateChangedFlags(changed or 1)
        DirectionToggle(enabled, modifier, onCheckedChange, composer, updatedChanged)
    }
}
