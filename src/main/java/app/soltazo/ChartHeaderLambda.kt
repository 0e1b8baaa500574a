/*
 * Draws OrderChartContent from the captured values, with elevation fixed at 0f and its own flags
 * at 0.
 */
package app.soltazo

import androidx.compose.runtime.Composer
import com.jaltaren.am.chart.TradeActionHandler
import kotlin.jvm.internal.Lambda
import trade.delegate.TradeDelegateBase as TradeDelegate

class ChartHeaderLambda(val model: TradeDelegate, val enabled: Boolean, val selected: Boolean,
                        val chartStyle: TradeActionHandler, val visible: Boolean) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Skipped only when the changed bits masked by 11 equal 2 and the composer is skipping.
        if ((changed and 11) != 2 || !composer.skipping) {
            OrderChartContent(model, enabled, selected, chartStyle, 0f, visible, composer, 0)
        } else composer.skipToGroupEnd()
    }
}
