/*
 * Restarts the SoltaZoSheet composition with the captured arguments, so the sheet can be
 * recomposed on its own with the values it was first called with.
 */
package app.soltazo

import androidx.compose.runtime.Composer
import recompose.updateChangedFlags
import com.jaltaren.am.chart.ChartDatePickerAction
import com.jaltaren.am.chart.TradeActionHandler
import kotlin.jvm.internal.Lambda
import trade.delegate.TradeDelegateShares

class ChartBodyLambda(
    val enabled: Boolean, val model: TradeDelegateShares,
    val content: () -> Unit, val colors: ChartDatePickerAction,
    val chartStyle: TradeActionHandler, val selected: Boolean,
    val elevation: Float, val visible: Boolean, val changed: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed value is ignored; the captured flags with bit 1 set are passed on
        // instead.
        val flags = updateChangedFlags(this.changed or 1)
        SoltaZoSheet(enabled, model, content, colors, chartStyle, selected, elevation, visible, composer, flags)
    }
}
