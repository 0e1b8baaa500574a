/*
 * One no-argument action whose behaviour is picked by kind, with owner and data cast to the types
 * that kind expects.
 */
package app.summary.ui

import summary.bean.OpItem as SeriesBean // the position row the contract dialog is opened for
import app.compose.joins.INSTANCE
import com.jaltaren.am.summary.SummaryFragment
import com.jaltaren.am.trade.dialog.RdsResultAction
import kotlin.jvm.internal.Lambda
import kotlin.Unit
import app.marketdepth.ui.SelectItemAction
import app.pricealert.PriceAlertLauncher
import androidx.compose.runtime.State
import app.watchlist.bean.StockEditBean

class DispatchLambda(
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
    @JvmField val data: Any?
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke(): Unit {
        // Kind 0 opens a price alert for the row's series code, 1 forwards a Boolean, any other
        // value hands a StockEditBean to a SelectItemAction; a mismatched owner or data type
        // throws ClassCastException.
        when (kind) {
            0 -> {
                PriceAlertLauncher.openPriceAlert((owner as SummaryFragment).requireContext(), (data as SeriesBean).seriesCode)
                return Unit.INSTANCE
            }

            1 -> {
                // The State is read when the action runs, so the current Boolean is passed, not
                // the one present at creation.
                val value = (data as State<*>).value as Boolean
                (owner as RdsResultAction).invoke(value)
                return Unit.INSTANCE
            }

            else -> {
                (owner as SelectItemAction).invoke(data as StockEditBean)
                return Unit.INSTANCE
            }
        }
    }
}
