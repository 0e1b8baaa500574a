/*
 * Builds one watchlist entry row. A StockHeaderLambda (stock and highlight flag) and a
 * WatchlistLabelsLambda (columns, cell width and stock) are each wrapped through OooO0O0 with a
 * fixed integer key. Both are handed to WatchlistBaseRow together with the start padding, scroll
 * state and modifier.
 */
package app.watchlist.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.column.ColumnEntity
import kotlin.jvm.internal.Lambda
import app.model2.PmpStock
import stock.StockHeaderLambda

/** 组合单个自选条目行：固定的条目头部与可横向滚动的数据列，并绘制固定列阴影。 */
class WatchlistCardLambda(
    @JvmField val paddingStart: Float,
    @JvmField val scrollState: ScrollState,
    @JvmField val modifier: Modifier,
    @JvmField val pmpStock: PmpStock,
    @JvmField val isHighlighted: Boolean,
    @JvmField val columns: List<ColumnEntity>,
    @JvmField val cellWidth: Float,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val shadowWidth = 10f
            val highlighted = isHighlighted
            val stock = pmpStock
            val header = OooooO0.OooO0OO_2.OooO0O0(-1528051469, StockHeaderLambda(stock, highlighted), composer)
            val cells = OooooO0.OooO0OO_2.OooO0O0(
                -780191035,
                WatchlistLabelsLambda(columns, cellWidth, stock),
                composer
            )
            // WatchlistBaseRow gets null in its sixth slot, so there is no trailing content here,
            // unlike the header row. It also gets true and the 10f shadow width, whereas the
            // header row passes false and 0f.
            WatchlistTable.WatchlistBaseRow(
                paddingStart, header, cells, scrollState, modifier, null, true, shadowWidth, composer, 113249664, 64
            )
        }
    }
}
