/*
 * Replays renderQuantityRow with the captured label, value and weight when invoked with a
 * composer.
 */
package app.trade.ui2

import androidx.compose.runtime.Composer
import recompose.updateChangedFlags
import kotlin.jvm.internal.Lambda

class LabeledWeightContent(
    val label: String,
    val value: String,
    val weight: Float,
    val changedFlags: Int
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        // Forces bit 0x1 on the stored flags; changed is unused.
        val i = updateChangedFlags(changedFlags or 0x1)
        renderQuantityRow(label, value, weight, composer, i)
    }
}
