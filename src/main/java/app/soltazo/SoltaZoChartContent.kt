/*
 * Re-invokes ChartContent with the captured state, click handler, picker action and trade handler.
 */
package app.soltazo

import com.jaltaren.am.chart.ChartDatePickerAction
import com.jaltaren.am.chart.TradeActionHandler
import recompose.ChangedFlags
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer

class SoltaZoChartContent(
    val paramState: SoltaZoViewModel,
    val onClick: () -> Unit,
    val chartConfig: ChartDatePickerAction,
    val chartStyle: TradeActionHandler,
    val changedFlags: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed value is ignored. The stored flags, with their lowest bit forced
        // on, go through ChangedFlags.update.
        ChartContent(
            paramState, onClick, chartConfig, chartStyle, composer,
            ChangedFlags.update(changedFlags or 1),
        )
    }
}
