package app.trade.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.trade.bean.ContractSpecBean

/**
 * Lowered `TradeParamLabeledInput(...)`: the amend form's labelled price field (`app.trade.ui2.limitPriceField`,
 * `stopPriceField`, `stopLimitPriceField`) as the tickets' stepper: [onChange] takes the typed text, [priceFmt] is
 * its leading minus and [fmt] its trailing plus; the decimals are the series'.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun TradeParamLabeledInput(
    value: String, label: String, fmt: () -> Unit, priceFmt: () -> Unit, onChange: (String) -> Unit, modifier: Modifier,
    onSettings: (() -> Unit)?, instrumentParamBean: ContractSpecBean, enabled: Boolean, clearFocusOnAction: Boolean,
    maxLines: Int, overrideLabel: String?, onDone: (() -> Unit)?, composer: Composer, changed: Int, changedSecondary: Int,
    flags: Int,
) {
    val block: @Composable () -> Unit = {
        TradeParamQuantityStepper(label, onChange, priceFmt, fmt, modifier, enabled, value, false, null, null, null,
            instrumentParamBean.decimalPoint, 0)
    }
    (block as (Composer, Int) -> Unit)(composer, 0)
}
