/*
 * Captures the arguments of limitPriceField, including the contract spec and the format and setter
 * actions, and re-runs that field when invoked.
 */
package app.trade.ui2

import androidx.compose.runtime.Composer
import recompose.updateChangedFlags
import app.trade.bean.ContractSpecBean
import kotlin.jvm.internal.Lambda

class TradeFormContent(
    val title: String,
    val format: ContractSpecBean,
    val amountFormat: PlainAmountFormatAction,
    val priceFormat: PlainPriceFormatAction,
    val setter: SetStringValueAction,
    val isValid: Boolean,
    val isEnabled: Boolean,
    val changedFlags: Int,
    val otherFlags: Int
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        // Only changedFlags gets bit 0x1, while otherFlags is passed as is; a null composer throws
        // at the !! below.
        val i = updateChangedFlags(changedFlags or 0x1)
        limitPriceField(
            title,
            format,
            amountFormat,
            priceFormat,
            setter,
            isValid,
            isEnabled,
            composer!!,
            i,
            otherFlags,
        )
    }
}
