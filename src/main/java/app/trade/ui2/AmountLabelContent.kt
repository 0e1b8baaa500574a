/*
 * Replays renderTotalRow with the captured amount, label and weight when invoked with a composer.
 */
package app.trade.ui2

import androidx.compose.runtime.Composer
import recompose.updateChangedFlags
import java.math.BigDecimal
import kotlin.jvm.internal.Lambda

class AmountLabelContent(
    val amount: BigDecimal,
    val label: String,
    val weight: Float,
    val changedFlags: Int
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        // Sets bit 0x1 on the stored flags before the call; the incoming changed argument goes
        // unused.
        val i = updateChangedFlags(changedFlags or 0x1)
        renderTotalRow(amount, label, weight, composer, i)
    }
}
