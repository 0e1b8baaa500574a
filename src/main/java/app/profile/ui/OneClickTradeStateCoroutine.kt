/*
 * Sends a one-click trading change built from the view model's three flags to the repository, and
 * shows a loading indicator while the request flow runs. On success it stores the chosen state
 * locally; otherwise it shows the result's error message.
 */
package app.profile.ui

import app.compose.joins.hideLoading
import app.compose.joins.showLoading
import app.countryinfo.AppDataStore
import app.model2.ResultBean
import app.model2.isSuccess
import app.profile.bean.OneClickTradingSettingsBean as TradeQuoteRepo
import app.util.ClipboardHelper as ToastHelper
import com.jaltaren.am.profile.TradeQuoteActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal suspend fun TradeQuoteActivity.OneClickTradeStateCoroutine(enabled: Boolean) {
    val vm = viewModel

    val needTrade = vm.tradingEnabled.value
    val needQuote = vm.quoteAvailable.value
    val needOpen = vm.marketOpen.value
    // Collects item codes 1, 2 and 3 for flags that are false, and is filled only on the disable
    // path.
    val missing = mutableListOf<Int>()
    // Enabling covers all three items; disabling only sends the ones that are currently off
    val bean = if (enabled) {
        TradeQuoteRepo(listOf(1, 2, 3), false)
    } else {
        if (!needTrade) missing += 1
        if (!needQuote) missing += 2
        // Example: tradingEnabled true, quoteAvailable false and marketOpen false give missing [2,
        // 3], and the bean becomes (listOf(2, 3), true).
        if (!needOpen) missing += 3
        TradeQuoteRepo(missing, true)
    }

    // flowOn moves only the upstream request onto IO, while onStart and onCompletion run in the
    // caller's context. onCompletion fires on success, error or cancellation, so the indicator is
    // hidden in every case.
    vm.repository.updateOneClickTrading(bean)
        .flowOn(Dispatchers.IO)
        .onStart {
            showLoading()
        }
        .onCompletion {
            hideLoading()
        }
        .collect(object : FlowCollector<ResultBean<*>> {
            override suspend fun emit(value: ResultBean<*>) {
                if (value.isSuccess()) {
                    // The local flag is written only after a successful result, so a failed
                    // request leaves the stored setting unchanged.
                    AppDataStore.getInstance().saveOneClickTrade(enabled)
                } else {
                    ToastHelper.show(value.errorMessage())
                }
            }
        })
}
