package app.trade.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.Observer
import app.compose.joins.content
import app.model2.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.channels.awaitClose
import trade.delegate.TradeDelegateBase

// The forex ticket's rows (TradeScaffoldBody) and its model's members as they read them, written from their calls.

/** The ticket form's parts: the side toggle, the rows' padding and gap, a label and value row. */
object OrderForm {
    val horizontalPadding: Dp get() = CardPadding
    val fieldSpacing: Dp get() = SpacingSmall

    fun DirectionToggle(checked: Boolean, modifier: Modifier, onChange: (Boolean) -> Unit, composer: Composer, changed: Int) =
        app.trade.ui2.DirectionToggle(checked, modifier, onChange, composer, changed)

    /** Lowered `InfoRow(modifier, label, value)`. */
    @Suppress("UNUSED_PARAMETER")
    fun InfoRow(changed: Int, modifier: Modifier, label: String, value: String, composer: Composer) = composer.content {
        Row(modifier) { Text(label, Modifier.weight(1f)); Text(value) }
    }
}

/** Lowered price rows of the order type chosen ([renderOrderType]). */
object OrderSummary {
    @Suppress("UNUSED_PARAMETER")
    fun Content(delegate: TradeDelegateBase, composer: Composer, changed: Int) = composer.content { renderOrderType(delegate) }
}

object TradeFormSingletons {
    val selectionTrailing get() = TradeScreenSingletons.selectorTrailing
    val openCloseTrailing get() = TradeScreenSingletons.selectorTrailing
}

/** A selector row's text. */
class SelectionLabel(val label: String) {
    val name get() = label
}

/** The ticket's setup (spec, order and expiry types): [Result.Success] once loaded. */
val TradeDelegateBase.resultFlow: Flow<Result?>
    get() = callbackFlow {
        val observer = Observer<Result> { trySend(it) }
        resultLiveData.observeForever(observer)
        awaitClose { resultLiveData.removeObserver(observer) }
    }
fun TradeDelegateBase.isReady(): Boolean = ready
fun TradeDelegateBase.isBusy(): Boolean = isLocked
fun TradeDelegateBase.changeOrderDirection(buy: Boolean) = setEnabled(buy)
/** The validity row (DAY, GTC ...). */
fun TradeDelegateBase.currentSelection() = SelectionLabel(getDisplayText())
fun TradeDelegateBase.qtyText(): String = quantityText
/** The lot the quantity steps by, the field's hint. */
fun TradeDelegateBase.qtyStep(): String = if (hasSpec()) quote.contractSizeOrOne.toPlainString() else ""
fun TradeDelegateBase.orderTypeText(): String = getSelectedExpiry().orderTypeDesc
fun TradeDelegateBase.isOrderTypeEnabled(): Boolean = orderTypes.size > 1
/** Open/close applies to the products that hold positions, not shares. */
fun TradeDelegateBase.showsOpenClose(): Boolean = side != 'E'
fun TradeDelegateBase.isOpening(): Boolean = isConnected()
