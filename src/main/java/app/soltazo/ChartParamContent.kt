/*
 * Composes OrderSettings again with the captured view model, weight, chart action and flags, and
 * serves as a restart lambda.
 */
package app.soltazo

import com.jaltaren.am.chart.ChartDatePickerAction
import kotlin.jvm.internal.Lambda
import recompose.updateChangedFlags
import androidx.compose.runtime.Composer
import trade.delegate.TradeDelegateShares

class ChartParamContent(@JvmField val viewModel: TradeDelegateShares, @JvmField val weight: Float, @JvmField val chart: ChartDatePickerAction, @JvmField val flags: Int) :
    Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The lowest bit of the captured flags is always set; the incoming changed value is
        // ignored.
        val updatedFlags = updateChangedFlags(flags or 1)
        OrderSettings(viewModel, weight, chart, composer, updatedFlags)
    }
}
