/*
 * Emits one WatchlistTable.StockCell per column entry, in list order, for a single stock. Each
 * cell receives the entry's key and a Modifier sized with cellWidth through OooOOO.
 */
package app.watchlist.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.column.ColumnEntity
import kotlin.jvm.internal.Lambda
import app.model2.PmpStock

/** 按列配置逐列渲染单个条目的数据单元格。 */
class WatchlistLabelsLambda(
    @JvmField val items: List<ColumnEntity>,
    @JvmField val cellWidth: Float,
    @JvmField val stock: PmpStock,
) : Lambda<Unit>(3), Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // An empty column list emits no cells. Entries are not filtered, so duplicate keys
            // produce duplicate cells.
            for (entry in items) {
                val key = entry.key
                WatchlistTable.StockCell(
                    androidx.compose.foundation.layout.OooO0o_2.OooOOO(Modifier, cellWidth),
                    key,
                    stock,
                    composer,
                    512
                )
            }
        }
    }
}
