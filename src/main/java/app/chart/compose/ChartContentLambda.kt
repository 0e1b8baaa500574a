/*
 * Wraps a call to ChartFooter as a Compose content function of (Composer, Int), so the captured
 * title, series id and four actions can be passed where a composable lambda is expected.
 */
package app.chart.compose

import androidx.compose.runtime.Composer
import recompose.updateChangedFlags
import com.jaltaren.am.chart.FinishActivityAction
import com.jaltaren.am.chart.OpenTradeAction
import com.jaltaren.am.chart.ReloadWebViewAction
import com.jaltaren.am.chart.SwitchContractAction

class ChartContentLambda(
    private val title: String,
    private val seriesId: Long,
    private val config: FinishActivityAction,
    private val theme: ReloadWebViewAction,
    private val listener: OpenTradeAction,
    private val style: SwitchContractAction,
    private val flags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed value is ignored; the stored flags, with bit 0 set, go through
        // updateChangedFlags instead.
        ChartFooter(
            title,
            seriesId,
            config,
            theme,
            listener,
            style,
            composer,
            updateChangedFlags(flags or 0x00000001)
        )
    }
}
