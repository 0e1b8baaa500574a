/*
 * Re-runs OrderChartContent with the captured arguments and flags, so that call can be recomposed
 * by itself while keeping the elevation it was given.
 */
package app.soltazo

import androidx.compose.runtime.Composer
import recompose.updateChangedFlags
import com.jaltaren.am.chart.TradeActionHandler
import kotlin.jvm.internal.Lambda
import trade.delegate.TradeDelegateBase as TradeDelegate

class ChartLayoutLambda(
    val model: TradeDelegate, val enabled: Boolean, val visible: Boolean,
    val chartStyle: TradeActionHandler, val elevation: Float,
    val selected: Boolean, val changed: Int) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Ignores the incoming changed value and forwards the captured flags with bit 1 set.
        val flags = updateChangedFlags(this.changed or 1)
        OrderChartContent(model, enabled, visible, chartStyle, elevation, selected, composer, flags)
    }
}
