package app.trade.ui3

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.compose.joins.content
import app.soltazo.TradeParamStateRow
import app.soltazo.priceValidator
import java.math.BigDecimal
import trade.delegate.TradeDelegateBase
import validation.PriceValidator

/** The delegate's tick (`OrderPriceFieldsKt`'s hint) and its price check (the rows' input state: the chart panel's [priceValidator]). */
val TradeDelegateBase.tickSize: BigDecimal get() = quote.tickSize
val TradeDelegateBase.priceInputState: PriceValidator get() = priceValidator

/**
 * Lowered `TradeParamLabeledInput` (the price rows of `OrderPriceFieldsKt`): the chart panel's stepper row
 * ([TradeParamStateRow]: [value], [label] with its [suffix], plus, minus, typing, [validator]) with the [hint] under it.
 */
@Suppress("UNUSED_PARAMETER")
fun TradeParamLabeledInput(
    value: String, label: String, onIncrease: () -> Unit, onDecrease: () -> Unit, onChange: (String) -> Unit,
    modifier: Modifier?, onSettings: Any?, validator: PriceValidator, enabled: Boolean, clearFocusOnAction: Boolean,
    maxLines: Int, suffix: String?, hint: String?, composer: Composer, changed: Int, changed1: Int, default: Int,
) = composer.content {
    Column(modifier ?: Modifier) {
        TradeParamStateRow(value, label + suffix.orEmpty(), onIncrease, onDecrease, onChange, Modifier, validator)
        if (hint != null) Text(hint)
    }
}

/** The price rows as a form in source form calls them (`ui2.OrderTypeSection`): the lowered rows above with its composer. */
@Composable
fun PriceLimitField(delegate: TradeDelegateBase, showOrderPrefix: Boolean = false) =
    PriceLimitField(delegate, showOrderPrefix, false, currentComposer, 0, 0)

@Composable
fun StopPriceField(delegate: TradeDelegateBase, showOrderPrefix: Boolean = false) =
    StopPriceField(delegate, showOrderPrefix, false, currentComposer, 0, 0)

@Composable
fun StopLimitPriceField(delegate: TradeDelegateBase) = StopLimitPriceField(delegate, currentComposer, 0)
