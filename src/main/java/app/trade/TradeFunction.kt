package app.trade

import app.navigation.RouteBuilder
import com.jaltaren.am.summary.SummaryFragment

/** A position's "Trade" action (the summary's contract dialog): the order ticket of its series (route /Trade). */
class TradeFunction(private val kind: Int, private val fragment: SummaryFragment, private val item: summary.bean.OpItem) : () -> Unit {
    override fun invoke() {
        RouteBuilder("/Trade").putExtra("_series_code", item.seriesCode).putExtra("_trade_entry", TradeEntry.Position.instrumentCode)
            .navigate(fragment.requireContext(), -1)
    }
}
