/*
 * Logs each emitted order state; only while the trade state's isBuy holds and the update matches
 * its quote and expiryLabel, it shows OrderStateDialog and then resets the form.
 */
package com.jaltaren.am.chart

import app.amend.matchesOrder
import com.jaltaren.am.trade.OrderStateDialog
import kotlinx.coroutines.flow.FlowCollector
import app.logging2.Logger2
import app.push.OrderStateBean as OrderState
import app.soltazo.expiryLabel
import app.soltazo.isBuy

class OrderStateCollector(private val activity: ChartViewActivity) : FlowCollector<OrderState> {
    override suspend fun emit(value: OrderState) {
        Logger2.i("Chart, onOrderStateChanged: $value")
        if (activity.tradeViewModel.state.isBuy) {
            if (value.matchesOrder(
                    activity.tradeViewModel.state.quote,
                    activity.tradeViewModel.state.expiryLabel,
                )
            ) {
                OrderStateDialog.show(activity.supportFragmentManager, value, null)

                // Runs after the dialog is shown, clearing the state whose quote and expiryLabel
                // were just matched.
                activity.tradeViewModel.state.resetForm()
            }
        }
    }
}
