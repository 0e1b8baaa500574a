/*
 * Captures the fourteen non-flag arguments of orderFields, from the title texts and contract spec
 * to the action objects, and re-runs orderFields with them when invoked with a composer.
 */
package app.trade.ui2

import androidx.compose.runtime.Composer
import recompose.updateChangedFlags
import app.alert.content.AlertPriceChangeFunction
import app.alert.content.DecrementFunction
import app.alert.content.PriceUpdateFunction
import app.debug.StopPriceAction
import app.trade.bean.ContractSpecBean
import kotlin.jvm.internal.Lambda

class TradeInputFieldContent(
    val title: String,
    val subtitle: String,
    val hint: String,
    val prefix: String,
    val format: ContractSpecBean,
    val onFormat: PlainAmountFormatAction,
    val onSet: PlainPriceFormatAction,
    val setter: SetStringValueAction,
    val style: StopPriceAction,
    val keyboard: PriceUpdateFunction,
    val lengthLimit: AlertPriceChangeFunction,
    val trailing: StopLimitPriceAction,
    val leading: DecrementFunction,
    val validator: StopLimitPriceChangeAction,
    val changedFlags: Int,
    val otherFlags: Int
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        // The first flag word has bit 0x1 forced on before it goes through updateChangedFlags.
        val i = updateChangedFlags(changedFlags or 0x1)
        // otherFlags goes through updateChangedFlags without the extra bit, so the two flag words
        // are handled differently; changed is ignored, and a null composer throws at the !! below.
        val i1 = updateChangedFlags(otherFlags)
        orderFields(
            title,
            subtitle,
            hint,
            prefix,
            format,
            onFormat,
            onSet,
            setter,
            style,
            keyboard,
            lengthLimit,
            trailing,
            leading,
            validator,
            composer!!,
            i,
            i1,
        )
    }
}
