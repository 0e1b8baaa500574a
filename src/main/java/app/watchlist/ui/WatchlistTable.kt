@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.watchlist.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.column.ColumnEntity
import app.model2.PmpStock

/**
 * `StockTableKt`'s table as the lowered rows call it (`WatchlistTable.StockHeader(stock, highlighted, composer, changed)` ...):
 * each member runs the table's composable, or the first commit's lowered body of it, with the caller's composer; widths
 * and heights come in dp as Floats.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
object WatchlistTable {
    /** The height of the title row. */
    val RowHeight = 40f

    private fun run(composer: Composer, block: @Composable () -> Unit) = (block as (Composer, Int) -> Unit)(composer, 0)

    private fun slot(content: Any?): @Composable () -> Unit = { (content as (Composer, Int) -> Any?)(currentComposer, 0) }

    /** Cells are drawn in the row: their content takes the row's scope. */
    private fun rowSlot(content: Any?): @Composable () -> Unit =
        { (content as (RowScope, Composer, Int) -> Any?)(RowScopeInstance, currentComposer, 0) }

    fun StockHeader(stock: PmpStock, highlighted: Boolean, composer: Composer, changed: Int) =
        run(composer) { StockHeader(stock, highlighted) }

    fun StockCell(modifier: Modifier, column: String, stock: PmpStock, composer: Composer, changed: Int) =
        run(composer) { PriceCell(modifier, column, stock) }

    /** `ColumnList` lowered: the columns' titles in a table row ([WatchlistRowLambda]). */
    fun WatchlistTitleRow(
        columns: List<ColumnEntity>, scrollState: ScrollState, rowHeight: Float, cellWidth: Float, modifier: Modifier,
        composer: Composer, changed: Int,
    ) = run(composer) {
        val context = LocalContext.current
        ProvideTextStyle(MaterialTheme.typography.bodyMedium) {
            WatchlistRowLambda(modifier, rowHeight, scrollState, columns, context, cellWidth)(currentComposer, 0)
        }
    }

    /** `StockTable` lowered: a stock's header and its values in the columns ([WatchlistCardLambda]). */
    fun WatchlistStockRow(
        stock: PmpStock, columns: List<ColumnEntity>, scrollState: ScrollState, rowHeight: Float, cellWidth: Float,
        modifier: Modifier, highlighted: Boolean, composer: Composer, changed: Int,
    ) = run(composer) {
        ProvideTextStyle(MaterialTheme.typography.bodyMedium) {
            WatchlistCardLambda(rowHeight, scrollState, modifier, stock, highlighted, columns, cellWidth)(currentComposer, 0)
        }
    }

    /** `TableRowLayout(...)`; a set bit of [default] means that parameter takes its default. */
    fun WatchlistBaseRow(
        rowHeight: Float, leading: Any?, cells: Any?, scrollState: ScrollState, modifier: Modifier, trailing: Any?,
        highlighted: Boolean, trailingWidth: Float, composer: Composer, changed: Int, default: Int,
    ) = run(composer) {
        TableRowLayout(
            rowHeight.dp, slot(leading), rowSlot(cells), scrollState, modifier,
            (trailing as Function3<BoxScope, Composer, Int, Unit>?)?.let { t -> { t(this, currentComposer, 0) } },
            highlighted, if (default and (1 shl 7) != 0) 0.dp else trailingWidth.dp,
        )
    }
}

/** The title row's slots. */
object WatchlistTitleLambdas {
    /** The leading slot of the title row is empty (`ColumnList`'s `leading = {}`). */
    val LeadingTitle: (Composer, Int) -> Unit = { _, _ -> }
}
