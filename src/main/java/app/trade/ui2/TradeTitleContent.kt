/*
 * Captures the title, contract spec, three action objects and enabled flag, and re-runs
 * stopLimitPriceField with them when invoked.
 */
package app.trade.ui2

import androidx.compose.runtime.Composer
import recompose.updateChangedFlags
import app.alert.content.DecrementFunction
import app.trade.bean.ContractSpecBean
import kotlin.jvm.internal.Lambda

class TradeTitleContent(
    val title: String,
    val format: ContractSpecBean,
    val trailing: StopLimitPriceAction,
    val leading: DecrementFunction,
    val validator: StopLimitPriceChangeAction,
    val isEnabled: Boolean,
    val changedFlags: Int
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        // Bit 0x1 is forced on the stored flags; a null composer throws at the !! below.
        val i = updateChangedFlags(changedFlags or 0x1)
        stopLimitPriceField(title, format, trailing, leading, validator, isEnabled, composer!!, i)
    }
}
