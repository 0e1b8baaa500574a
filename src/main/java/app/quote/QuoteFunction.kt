package app.quote

import app.navigation.RouteBuilder
import com.jaltaren.am.summary.SummaryFragment

/** A position's "Quote" action (the summary's contract dialog): the market depth of its series (route /MarketDepth). */
class QuoteFunction(private val kind: Int, private val fragment: SummaryFragment, private val item: summary.bean.OpItem) : () -> Unit {
    override fun invoke() {
        RouteBuilder("/MarketDepth").putExtra("_series_code", item.seriesCode).navigate(fragment.requireContext(), -1)
    }
}
