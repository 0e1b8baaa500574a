/*
 * Handles a selection made in a dialog over the chart activity. A pair equal to the stored one is
 * ignored, and a pair whose instrument has the same series code and active flag is only recorded.
 * A different instrument either shows an unsupported-chart message, or dismisses the dialog and
 * switches contract in a coroutine.
 */
package app.chart.compose

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.amend.TradeParamFields
import app.instrument.ChartInstrumentCache
import app.model2.PmpStock
import app.res.ResourceUtils as StringResources
import app.util.ClipboardHelper
import com.jaltaren.am.chart.ChartViewActivity
import kotlinx.coroutines.launch

class ContentSlotLambda2(
    private val receiver: ChartViewActivity
) : Function3<DialogFragment, Pair<Int, Int>, PmpStock, Unit> {

    override fun invoke(
        chart: DialogFragment,
        pair: Pair<Int, Int>,
        instrument: PmpStock
    ) {
        with (receiver) {
            if (pair != chartViewModel.selectedPair) {
                // When no bean is loaded, the current values fall back to an empty series code and
                // false.
                if (instrument.seriesCode != (chartViewModel.bean?.seriesCode ?: "") || instrument.active != (chartViewModel.bean?.active ?: false)) {

                    // Check supported
                    val instrumentCode = instrument.instrumentCode
                    // The instrument code must be present in ChartInstrumentCache; otherwise only
                    // the message is shown and nothing else changes.
                    if (!ChartInstrumentCache.instance.containsInstrument(instrumentCode)) {
                        ClipboardHelper.showMessage(StringResources.get(TradeParamFields.td_unsupport_chart))
                    } else {
                        // If show dialog, dismiss.
                        chart.dismissAllowingStateLoss()

                        // Runs in the activity's lifecycleScope, so the switch is cancelled if the
                        // activity is destroyed; selectedPair is not set on this path here.
                        lifecycleScope.launch {
                            SwitchContractCoroutine(
                                instrument,
                                this@with,
                                pair
                            ).run()
                        }
                    }
                } else {
                    // For the same series and active state there is no reload; only the new pair
                    // is remembered.
                    chartViewModel.selectedPair = pair
                }
            }
        }
    }

}
