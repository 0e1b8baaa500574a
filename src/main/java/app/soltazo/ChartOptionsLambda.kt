/*
 * Re-runs OrderSheet with the captured arguments, including the content callback, so the sheet can
 * be recomposed by itself.
 */
package app.soltazo

import androidx.compose.runtime.Composer
import recompose.updateChangedFlags
import com.jaltaren.am.chart.TradeActionHandler
import kotlin.jvm.internal.Lambda
import trade.delegate.TradeDelegateBase as TradeDelegate

class ChartOptionsLambda(
    val enabled: Boolean, val model: TradeDelegate,
    val content: () -> Unit, val chartStyle: TradeActionHandler,
    val visible: Boolean, val selected: Boolean,
    val changed: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Only the captured flags, with bit 1 set, reach OrderSheet; the changed argument goes
        // unused.
        val flags = updateChangedFlags(this.changed or 1)
        OrderSheet(enabled, model, content, chartStyle, visible, selected, composer, flags)
    }
}
