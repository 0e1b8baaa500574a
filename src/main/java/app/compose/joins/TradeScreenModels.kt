package app.trade.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.amend.AmendOrderViewModel
import app.trade.bean.ContractSpecBean
import java.math.BigDecimal
import orderutil.PriceMath
import parsing.Decimals
import trade.delegate.TradeDelegateBase

// The amend model's fields under the names the trade screens' lowered rows use (AmendOrderSetup fills them):
// quantity in `bidPriceState`, limit in `askPriceState`, stop in `lastPriceState`, stop-limit in `midPriceState`.
val AmendOrderViewModel.quantityState: MutableState<String> get() = bidPriceState
val AmendOrderViewModel.stopLimitPriceState: MutableState<String> get() = midPriceState
fun AmendOrderViewModel.quantity(): String = bidPrice
fun AmendOrderViewModel.stopLimitPrice(): String = midPrice
fun AmendOrderViewModel.priceSpec(): ContractSpecBean = specBean
/** The lot the amended quantity steps by. */
val AmendOrderViewModel.quantityStep: BigDecimal get() = specBean.contractSizeOrOne
/** The amend summary names no maximum quantity. */
fun AmendOrderViewModel.quantityLimit(): BigDecimal? = null

// The ticket's quantity field's plus, minus and typing (`OrderEntryViewModel` is the ticket's delegate).
private fun TradeDelegateBase.lot(): BigDecimal = if (hasSpec()) quote.contractSizeOrOne else BigDecimal.ONE
fun TradeDelegateBase.changeOrderQty(value: String) { quantityText = value }
fun TradeDelegateBase.increaseOrderQty() {
    quantityText = PriceMath.increaseQuantity(Decimals.parseOrNull(quantityText) ?: BigDecimal.ZERO, lot(), null).toPlainString()
}
fun TradeDelegateBase.decreaseOrderQty() {
    val qty = PriceMath.decreaseQuantity(Decimals.parseOrNull(quantityText) ?: BigDecimal.ZERO, lot())
    quantityText = if (qty <= BigDecimal.ZERO) "" else qty.toPlainString()
}

// Lowered calls (restart lambdas) of the screens' source composables.
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun TradingSchedule(details: LinkedHashMap<String, String>, composer: Composer, changed: Int) {
    val block: @Composable () -> Unit = { TradingSchedule(details) }
    (block as (Composer, Int) -> Unit)(composer, 0)
}

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun TradingSessions(secType: Char, details: LinkedHashMap<String, String>, composer: Composer, changed: Int) {
    val block: @Composable () -> Unit = { TradingSessions(secType, details) }
    (block as (Composer, Int) -> Unit)(composer, 0)
}

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun DirectionToggle(checked: Boolean, modifier: Modifier, onDirectionChange: (Boolean) -> Unit, composer: Composer, changed: Int) {
    val block: @Composable () -> Unit = { DirectionToggle(checked, modifier, onDirectionChange) }
    (block as (Composer, Int) -> Unit)(composer, 0)
}

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
internal fun StockCard(
    session: app.trade.bean.TradeSessionBean?, isPreMarket: Boolean, onShowTradeSheet: com.jaltaren.am.trade.ShowTradeSheetAction,
    topSpacing: Float, composer: Composer, changed: Int,
) {
    val block: @Composable () -> Unit = { StockCard(session, isPreMarket, onShowTradeSheet, androidx.compose.ui.unit.Dp(topSpacing)) }
    (block as (Composer, Int) -> Unit)(composer, 0)
}
