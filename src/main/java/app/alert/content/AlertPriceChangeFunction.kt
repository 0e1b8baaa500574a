/*
 * Bound one-argument function reference whose kind picks both the metadata given to the superclass
 * and the body that invoke runs. The constructor's three when expressions give owner class, name
 * and JVM signature for the same kind and must stay aligned; any kind other than 1 or 2 takes the
 * PriceAlertViewModel entry. Invoke casts receiver and argument to the types that kind expects, so
 * a mismatched pair throws ClassCastException.
 */
package app.alert.content

import app.alert.ui.PriceAlertViewModel
import app.amend.AmendOrderViewModel
import app.order.Event
import app.order.changeOrderDirection
import app.util.NumberFormatUtils
import app.compose.joins.FunctionRef as FunctionReferenceImpl

/**
 * One-argument bound function references:
 *
 * - kind 0: `PriceAlertViewModel.changeAlertPrice`;
 * - kind 1: `AmendOrderViewModel.actionStopPriceChange`;
 * - kind 2: [Event.changeOrderDirection].
 */
class AlertPriceChangeFunction : FunctionReferenceImpl, Function1<Any?, kotlin.Unit> {
    val kind: Int

    constructor(receiver: Any?, kind: Int) : super(
        1,
        receiver,
        when (kind) {
            1 -> AmendOrderViewModel::class.java
            2 -> Event::class.java
            else -> PriceAlertViewModel::class.java
        },
        when (kind) {
            1 -> "actionStopPriceChange"
            2 -> "changeOrderDirection"
            else -> "changeAlertPrice"
        },
        when (kind) {
            1 -> "actionStopPriceChange(Ljava/lang/String;)V"
            2 -> "changeOrderDirection(Z)V"
            else -> "changeAlertPrice(Ljava/lang/String;)V"
        },
        0,
    ) {
        this.kind = kind
    }

    override fun invoke(p0: Any?) {
        when (kind) {
            0 -> {
                val s = p0 as String
                val vm = receiver as PriceAlertViewModel
                // Only text that parses as a decimal reaches the view model, so "1.5" is stored
                // while "abc" leaves the previous input; an empty input then becomes "0".
                if (NumberFormatUtils.parseDecimal(s) != null) vm.setPriceInput(s)
                if (s.isEmpty()) vm.setPriceInput("0")
            }
            // There is no parse check here: any string, including non-numeric text, is written to
            // lastPriceState.
            1 -> {
                (receiver as AmendOrderViewModel).lastPriceState.value = p0 as String
            }
            else -> {
                (receiver as Event).changeOrderDirection(p0 as Boolean)
            }
        }
    }
}
