package app.trade.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.base.state.RequestState
import app.compose.joins.FunctionRef
import app.model2.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import trade.delegate.SimpleTradeDelegate
import trade.delegate.TradeDelegateBase

// The CFD ticket's screen (TradeScreen, TradeScreenContent2) reads the forex ticket's rows and its model under these names.

/** The rows' horizontal padding and gap. */
object OrderParamRowsBSpacing {
    val Medium: Dp get() = OrderForm.horizontalPadding
    val Small: Dp get() = OrderForm.fieldSpacing
}

/** Lowered `TradeParamSummary(delegate)`: the order type's price rows. */
fun TradeParamSummary(delegate: TradeDelegateBase, composer: Composer, changed: Int) = OrderSummary.Content(delegate, composer, changed)

/** Lowered `TradeParamLabeledInput(modifier, label, value)`: a label and value row. */
fun TradeParamLabeledInput(changed: Int, modifier: Modifier, label: String, value: String, composer: Composer) =
    OrderForm.InfoRow(changed, modifier, label, value, composer)

/** `delegate::changeOrderDirection`. */
class DirectionToggleRef(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionRef(arity, receiver, owner, name, signature, flags), (Boolean) -> Unit {
    override fun invoke(buy: Boolean) = (receiver as TradeDelegateBase).changeOrderDirection(buy)
}

/** `delegate::decreaseOrderQty`. */
class TradeScreenMinusRef(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionRef(arity, receiver, owner, name, signature, flags), () -> Unit {
    override fun invoke() = (receiver as TradeDelegateBase).decreaseOrderQty()
}

/** The ticket's request state: loading until its setup (spec, order and expiry types) has succeeded. */
val TradeDelegateBase.orderResult: Flow<RequestState>
    get() = resultFlow.map { if (it is Result.Success) RequestState.Idle else RequestState.Loading }
/** The validity row's text. */
val TradeDelegateBase.symbol: SelectionLabel get() = currentSelection()
/** The quantity field's text and its hint, the lot. */
val TradeDelegateBase.limitPrice: String get() = qtyText()
fun TradeDelegateBase.getLimitPriceDecimal(): String = qtyStep()
val TradeDelegateBase.expiryText: String get() = orderTypeText()
val TradeDelegateBase.isExpiryRequired: Boolean get() = isOrderTypeEnabled()
val TradeDelegateBase.isStopEnabled: Boolean get() = isOpening()
/** The initial margin row: the delegate's contract detail text. */
val SimpleTradeDelegate.marginValue: State<String> get() = displayText
