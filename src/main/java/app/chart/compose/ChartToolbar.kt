/*
 * Chooses the toolbar content from showContent and the user's demo status. When showContent is
 * false, it draws ChartFooter with the label, the chart data and the three actions. When it is
 * true, it shows DemoTitle for demo users and nothing otherwise. Each outcome sits in its own
 * replaceable group with a distinct key, so switching outcomes replaces the emitted content
 * instead of reusing another branch's slots.
 */
package app.chart.compose

import app.compose.joins.isSkipping
import app.countryinfo.UserSettings
import app.ui.dialog.DemoTitle
import com.jaltaren.am.chart.FinishActivityAction
import com.jaltaren.am.chart.OpenTradeAction
import com.jaltaren.am.chart.ReloadWebViewAction
import com.jaltaren.am.chart.SwitchContractAction
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer

class ChartToolbar(
    @JvmField val showContent: Boolean,
    @JvmField val label: String,
    @JvmField val chartData: FinishActivityAction,
    @JvmField val refreshAction: ReloadWebViewAction,
    @JvmField val tradeAction: OpenTradeAction,
    @JvmField val switchContractAction: SwitchContractAction
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        i: Int
    ) {
        // The same skip test as the menu overlay: it skips only when the masked flags equal 2 and
        // the composer can skip.
        if ((i and 0xB) != 0x2 || !composer.isSkipping()) {
            if (!showContent) {
                composer.startReplaceableGroup(-243140458)
                ChartFooter(
                    label,
                    0L,
                    chartData,
                    refreshAction,
                    tradeAction,
                    switchContractAction,
                    composer,
                    0
                )
                composer.endReplaceableGroup()
            } else {
                if (UserSettings.isDemo()) {
                    composer.startReplaceableGroup(-242830086)
                    DemoTitle(0, composer)
                    composer.endReplaceableGroup()
                } else {
                    // An empty group is still opened, so the non-demo case has its own key,
                    // separate from the demo one.
                    composer.startReplaceableGroup(-242748401)
                    composer.endReplaceableGroup()
                }
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
