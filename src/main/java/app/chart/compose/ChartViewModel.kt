/*
 * Keeps the chart's current PmpStock as Compose state, read through bean, along with the last
 * selected pair, which starts at (-1, -1).
 */
package app.chart.compose

import androidx.compose.runtime.mutableStateOf
import app.base.BaseViewModel
import app.model2.PmpStock

class ChartViewModel : BaseViewModel() {

    val beanState = mutableStateOf<PmpStock?>(null)

    var selectedPair = Pair(-1, -1)

    val bean: PmpStock?
        get() = beanState.value

}
