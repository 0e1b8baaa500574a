/*
 * Re-invokes showTrendingSection with the captured items, header action and click handler. It
 * forces the lowest bit of changedFlags on before passing it through OooOoo0.OoooOO0_2.OooOo0o, so
 * changedFlags 6 becomes 7, and it ignores the incoming changed argument.
 */
package app.ui.layout

import app.compose.joins.*
import app.home.bean.TrendBean
import com.jaltaren.am.home.OpenTrendListAction
import kotlin.jvm.internal.Lambda
import o000oOoO.OooO_2

class WatchlistHeaderCard(
    @JvmField val items: List<TrendBean>,
    @JvmField val header: OpenTrendListAction,
    @JvmField val onItemClick: (TrendBean) -> Unit,
    @JvmField val changedFlags: Int
) : Lambda<Unit>(2), (OooO_2, Int) -> Unit {
    override fun invoke(composer: OooO_2, changed: Int) {
        val flags = OooOoo0.OoooOO0_2.OooOo0o(changedFlags or 1)
        val trendHeader = header
        val clickHandler = onItemClick
        showTrendingSection(
            items,
            trendHeader,
            clickHandler,
            composer,
            flags
        )
    }
}
