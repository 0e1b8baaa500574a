/*
 * Stores the ten arguments ChartPanel needs, so ChartPanel can be invoked again with the same
 * state, actions and WebView callbacks. invoke passes the stored fields through in their original
 * order. It ignores the int the composer hands in and uses the stored changedFlags instead.
 */
package app.chart.compose

import android.webkit.WebView
import app.webview.WebViewState
import com.jaltaren.am.chart.FinishActivityAction
import com.jaltaren.am.chart.OpenTradeAction
import com.jaltaren.am.chart.ReloadWebViewAction
import com.jaltaren.am.chart.SwitchContractAction
import recompose.ChangedFlags
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer

class ChartScreen(
    @JvmField val showContent: Boolean,
    @JvmField val label: String,
    @JvmField val chartData: FinishActivityAction,
    @JvmField val tradeAction: OpenTradeAction,
    @JvmField val refreshAction: ReloadWebViewAction,
    @JvmField val switchContractAction: SwitchContractAction,
    @JvmField val webViewState: WebViewState,
    @JvmField val onCreated: (WebView) -> Unit,
    @JvmField val onUpdate: (WebView) -> Unit,
    @JvmField val changedFlags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        i: Int
    ) {
        // Only the flags differ from the stored values: bit 0 is set on changedFlags before they
        // go through ChangedFlags.update. Every other argument is forwarded exactly as captured.
        ChartPanel(
            showContent,
            label,
            chartData,
            tradeAction,
            refreshAction,
            switchContractAction,
            webViewState,
            onCreated,
            onUpdate,
            composer,
            ChangedFlags.update(changedFlags or 0x1)
        )
    }
}
