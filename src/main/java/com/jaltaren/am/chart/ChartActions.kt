package com.jaltaren.am.chart

import android.app.Activity
import androidx.compose.runtime.MutableState
import androidx.lifecycle.lifecycleScope
import app.chart.compose.ContractPickerViewModel
import app.chart.compose.SwitchContractCoroutine
import app.model2.PmpStock
import kotlinx.coroutines.launch
import app.trade.bean.TradeEvent
import app.trade.ui3.DatePickerHelper
import com.jaltaren.am.trade.TradeEventHandler
import com.jaltaren.trading.R
import trade.delegate.TradeDelegateBase
import trade.delegate.TradeDelegateShares

// The chart screen's actions (top bar menu, contract picker), as the chart's composables call them.

/** Back: closes the chart. */
class FinishActivityAction(private val activity: Activity) : () -> Unit {
    override fun invoke() = activity.finish()
}

/** Menu "Refresh": loads the chart page again (it is initialised again once loaded). */
class ReloadWebViewAction(private val activity: ChartViewActivity) : () -> Unit {
    override fun invoke() = activity.mWebView.reload()
}

/** Menu "Trade": opens the in-chart trading panel with the chart's contract. */
class OpenTradeAction(private val activity: ChartViewActivity, private val showTrade: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        activity.chartViewModel.bean?.let { activity.tradeViewModel.state.setupData(it.seriesCode, false) }
        showTrade.value = true
    }
}

/** The panel's slide button: the order, once valid, goes to its preview (or straight out without one). */
class TradeActionHandler(private val activity: ChartViewActivity) : () -> Unit {
    override fun invoke() {
        val delegate = activity.tradeViewModel.state
        val result = delegate.getOrderType()
        delegate.emitTradeEvent(
            when {
                !result.valid -> TradeEvent.Alert(activity.getString(R.string.td_trade_alert), result.message)
                delegate.hasStop -> TradeEvent.Preview
                else -> TradeEvent.PlaceOrder
            }
        )
    }
}

/** The panel's GTD day: the date picker, the day chosen becomes the order's expiry date. */
/** The GTD date's picker; the lowered rows pass it as their calendar button's click. */
class ChartDatePickerAction(private val activity: ChartViewActivity) : () -> Unit {
    override fun invoke() = open()

    fun open() {
        val shares = activity.tradeViewModel.state as TradeDelegateShares
        DatePickerHelper.showDatePicker(activity.supportFragmentManager, shares.currentExpiryText()) { shares.expiryText.value = it }
    }
}

/** The preview's confirm: the order goes out. */
class DialogListener(private val delegate: TradeDelegateBase) : () -> Unit {
    override fun invoke() = delegate.emitTradeEvent(TradeEvent.PlaceOrder)
}

/** An event of the panel, handled as the trade tickets handle theirs. */
fun TradeEventHandler.onEvent(event: TradeEvent) = TradeEventHandler.Dispatcher.handleEvent(this, event)

/** Menu "Switch contract": opens the contract picker with the user's watchlists. */
class SwitchContractAction(private val showPicker: MutableState<Boolean>, private val picker: ContractPickerViewModel) : () -> Unit {
    override fun invoke() {
        showPicker.value = true
        picker.initData()
    }
}

/** Closes the contract picker. */
class DismissPickerAction(private val showPicker: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showPicker.value = false
    }
}

/** A watchlist chosen in the picker: its items. */
class FetchWatchItemsAction(private val picker: ContractPickerViewModel) : (String) -> Unit {
    override fun invoke(listId: String) = picker.fetchWatchItems(listId)
}

/** A contract chosen in the picker (its list and item index): the chart switches to it, once the server allows its chart. */
class SelectContractAction(private val activity: ChartViewActivity, private val showPicker: MutableState<Boolean>) : (Pair<Int, Int>, PmpStock) -> Unit {
    override fun invoke(selection: Pair<Int, Int>, item: PmpStock) {
        showPicker.value = false
        activity.lifecycleScope.launch { SwitchContractCoroutine(item, activity, selection).run() }
    }
}

/** The order-state pushes (the push receiver's `PushChannels.orderChannel`) under the name the chart reads. */
val app.push.PushChannels.orderState get() = orderChannel
