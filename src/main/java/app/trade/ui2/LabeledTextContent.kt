/*
 * Replays renderPriceRow with the captured label, value, hint, enabled flag and weight.
 */
package app.trade.ui2

import androidx.compose.runtime.Composer
import recompose.updateChangedFlags
import kotlin.jvm.internal.Lambda

class LabeledTextContent(
    val label: String,
    val value: String,
    val hint: String,
    val isEnabled: Boolean,
    val weight: Float,
    val changedFlags: Int
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        // Bit 0x1 is forced on the stored flags; the changed argument is never read.
        val i = updateChangedFlags(changedFlags or 0x1)
        renderPriceRow(label, value, hint, isEnabled, weight, composer, i)
    }
}
