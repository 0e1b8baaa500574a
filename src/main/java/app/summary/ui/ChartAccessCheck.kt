/*
 * Validates an OpItem's series and instrument codes and, on success, opens the chart screen with a
 * PmpStock built from the item. A progress indicator shows when validation starts, and the
 * fragment's resources are released whether it completes normally or throws. A Failure result
 * copies its message to the clipboard instead of navigating.
 */
package app.summary.ui

import app.util.ClipboardHelper
import app.instrument.ChartValidator
import app.model2.PmpStock
import app.model2.Result
import app.navigation.RouteBuilder
import app.pmp.PMPManager2
import com.jaltaren.am.summary.SummaryFragment
import com.jaltaren.base.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import summary.bean.OpItem

internal class ChartAccessCheck(
    private val item: OpItem,
    private val fragment: SummaryFragment
) {

    suspend fun check() {
        // flowOn moves only the validate flow to the IO dispatcher; onStart, catch and collect run
        // in the caller's context.
        val flow = ChartValidator.locate().validate(item.seriesCode, item.instrumentCode)
            .flowOn(Dispatchers.IO).onStart {
                BaseFragment.showProgress(fragment, 3)
            }.onCompletion { if (it == null) fragment.releaseResources() }.catch {
                fragment.releaseResources()
            }

        flow.collect { it ->
            when (it) {
                is Result.Success -> {
                    // Null when no stored stock matches the series code; the price quote then
                    // falls back to an empty string and delay to false.
                    val pmpStock = PMPManager2.getInstance().findBySeriesCode(item.seriesCode)
                    val pmpStock2 = PmpStock(
                        seriesCode = item.seriesCode,
                        instrumentCode = item.instrumentCode,
                        shortName = item.productDesc,
                        topicId = item.topic,
                        tradeCode = item.seriesTradeCode,

                        priceQuote = pmpStock?.priceQuoteId ?: "",
                        false,
                        delay = pmpStock?.delayed ?: false,
                        oversea = item.omnibus
                    )

                    val context = fragment.requireContext()
                    val route = RouteBuilder("/Chart")
                    route.bundle.putParcelable("_chart_bean", pmpStock2)
                    route.navigate(context, -1)
                }

                is Result.Failure -> {
                    ClipboardHelper.copyToClipboard(it.msg)
                }
            }
        }
    }
}
