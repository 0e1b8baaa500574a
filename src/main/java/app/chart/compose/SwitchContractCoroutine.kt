/*
 * Validates a stock's series and instrument codes through a flow and, on success, moves the chart
 * activity onto that stock. The flow is attached to the activity at start and detached at the end.
 */
package app.chart.compose

import app.base.BaseComponent
import app.instrument.ChartValidator
import app.model2.PmpStock
import app.model2.Result
import com.jaltaren.am.chart.ChartViewActivity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.Dispatchers
import app.util.ClipboardHelper

class SwitchContractCoroutine(
    private val pmpStock: PmpStock,
    private val activity: ChartViewActivity,
    private val pair: Pair<Int, Int>
) {

    /**
     * Suspends until the validation flow finishes. It detaches on normal completion, or in catch
     * when an upstream error arrives, because onCompletion skips detach whenever its cause is
     * non-null.
     */
    suspend fun run() =
        ChartValidator.instance.validate(pmpStock.seriesCode, pmpStock.instrumentCode)
            .flowOn(Dispatchers.IO)
            .onStart { BaseComponent.attach(activity) }
            .onCompletion { cause -> if (cause == null) activity.detach() }
            .catch { activity.detach() }
            .collect {
                when (it) {
                    is Result.Success -> with (activity) {
                        // The view model gets the new stock and pair before initChart is called,
                        // so the chart is set up with both already in place.
                        chartViewModel.beanState.value = pmpStock
                        chartViewModel.selectedPair = pair
                        ChartViewActivity.initChart(this)
                    }
                    is Result.Failure -> ClipboardHelper.showMessage(it.msg)
                }
            }

}
