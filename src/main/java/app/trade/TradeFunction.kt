package app.trade

import app.navigation.RouteBuilder
import com.jaltaren.am.summary.SummaryFragment

/**
 * A position's actions in the summary's contract dialog (`ShowContractDialogHandler`): kind 7, its market-depth
 * slot, the market depth of its series (route /MarketDepth); else its "Trade", the order ticket (route /Trade).
 */
class TradeFunction(private val kind: Int, private val fragment: SummaryFragment, private val item: summary.bean.OpItem) : () -> Unit {
    override fun invoke() {
        if (kind == 7) {
            RouteBuilder("/MarketDepth").putExtra("_series_code", item.seriesCode).navigate(fragment.requireContext(), -1)
            return
        }
        RouteBuilder("/Trade").putExtra("_series_code", item.seriesCode).putExtra("_trade_entry", TradeEntry.Position.instrumentCode)
            .navigate(fragment.requireContext(), -1)
    }
}
