package com.jaltaren.am.chart

import android.app.Activity
import androidx.compose.runtime.MutableState
import androidx.lifecycle.lifecycleScope
import app.chart.compose.ContractPickerViewModel
import app.chart.compose.SwitchContractCoroutine
import app.model2.PmpStock
import kotlinx.coroutines.launch

// The chart screen's actions (top bar menu, contract picker), as the chart's composables call them.

/** Back: closes the chart. */
class FinishActivityAction(private val activity: Activity) : () -> Unit {
    override fun invoke() = activity.finish()
}

/** Menu "Refresh": loads the chart page again (it is initialised again once loaded). */
class ReloadWebViewAction(private val activity: ChartViewActivity) : () -> Unit {
    override fun invoke() = activity.mWebView.reload()
}

/** Menu "Trade": opens the in-chart trading panel. */
class OpenTradeAction(private val showTrade: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showTrade.value = true
    }
}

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
