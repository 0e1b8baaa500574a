package app.watchlist.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

/** Names the lowered watchlist screens call that the real Compose API has under others. */

/** [value] dp as a text size. */
fun Density.dpToPx(value: Int): TextUnit = value.dp.toSp()

fun Composer.defaultsInvalid(): Boolean = defaultsInvalid

/** A column's key is its tag. */
val app.column.ColumnEntity.key: String get() = tag

/** material3 colour-scheme members under their obfuscated names (the scheme's field order), packed as lowered code reads them. */
val androidx.compose.material3.ColorScheme.OooOOO: Long get() = background.value.toLong()
val androidx.compose.material3.ColorScheme.OooOOOO: Long get() = onBackground.value.toLong()
val androidx.compose.material3.ColorScheme.OooOOoo: Long get() = onSurfaceVariant.value.toLong()

/** The watchlists' names and the list's stocks as `WatchlistContent` takes them. */
typealias ActionVector = List<*>

/** The list's size as the lowered add row reads it (`LazyTabItemLambda`). */
fun ActionVector.size(): Int = size

/** Lowered `ItemContainer(kind, modifier, background, color, corner_radius, content)`, the colours packed. */
@androidx.compose.runtime.Composable
fun ItemContainer(index: Int, modifier: androidx.compose.ui.Modifier, minWidth: Long, maxWidth: Long, elevation: Float, tabs: @androidx.compose.runtime.Composable () -> Unit) =
    ItemContainer(index, modifier, androidx.compose.ui.graphics.Color(minWidth.toULong()), androidx.compose.ui.graphics.Color(maxWidth.toULong()), elevation.dp, tabs)

/** The gap a row divider keeps at its sides. */
val WatchlistDividerPadding = RowStartPadding

private fun tags(columns: List<*>) = columns.map { if (it is app.column.ColumnEntity) it.tag else it as String }

/** `ColumnList` as `WatchlistContent` calls it: the columns as entities or tags, widths in dp. */
@androidx.compose.runtime.Composable
fun ColumnList(
    columns: List<*>, scrollState: androidx.compose.foundation.ScrollState, leadingColumnWidth: Float, dataCellWidth: Float,
    modifier: androidx.compose.ui.Modifier,
) = ColumnList(tags(columns), scrollState, leadingColumnWidth.dp, dataCellWidth.dp, modifier)

/** Lowered `StockTable(...)`. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun StockTable(
    stock: app.model2.PmpStock, columns: List<String>, scrollState: androidx.compose.foundation.ScrollState,
    rowHeight: androidx.compose.ui.unit.Dp, cellWidth: androidx.compose.ui.unit.Dp, modifier: androidx.compose.ui.Modifier,
    highlighted: Boolean, composer: Composer, changed: Int,
) {
    val block: @androidx.compose.runtime.Composable () -> Unit = {
        StockTable(stock, columns, scrollState, rowHeight, cellWidth, modifier, highlighted)
    }
    (block as (Composer, Int) -> Unit)(composer, 0)
}

/** Lowered `LimitIndicator(count, onClick)`. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun LimitIndicator(itemCount: Int, onClick: () -> Unit, composer: Composer, changed: Int) {
    val block: @androidx.compose.runtime.Composable () -> Unit = { LimitIndicator(itemCount, onClick) }
    (block as (Composer, Int) -> Unit)(composer, 0)
}

/** Lowered `ResourceText(id)`. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun ResourceText(selectedTab: Int, composer: Composer, changed: Int) {
    val block: @androidx.compose.runtime.Composable () -> Unit = { ResourceText(selectedTab) }
    (block as (Composer, Int) -> Unit)(composer, 0)
}

/**
 * The list's rows: each stock's row ([WatchlistItemLambda], the columns' values scrolled by [scrollState], a tap runs
 * [onSelect]), then the add button ([LimitIndicator], [onAdd]) while [showAdd].
 */
fun androidx.compose.foundation.lazy.LazyListScope.watchlistRows(
    stocks: ActionVector, showAdd: Boolean, columns: List<*>, scrollState: androidx.compose.foundation.ScrollState,
    leadingColumnWidth: Float, dataCellWidth: Float, onSelect: com.jaltaren.am.watchlist.ContractClickAction,
    highlighted: Boolean, onAdd: (() -> Unit)?,
) {
    val row = WatchlistItemLambda(stocks, tags(columns), scrollState, leadingColumnWidth.dp, dataCellWidth.dp, onSelect, highlighted)
    items(stocks.size) { index -> row(this, index, androidx.compose.runtime.currentComposer, 0) }
    if (showAdd) {
        item { LimitIndicator(stocks.size) { onAdd?.invoke() } }
    }
}

/** The columns screen's bound reference to the model's column toggle, under the name its rows build it by. */
internal typealias MarketDepthState = ReceiverFunctionRef

/** Lowered `WatchlistItemList(config, onClick, modifier, trailing)`; a set bit of [default] means that parameter takes its default. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun WatchlistItemList(
    config: app.column.ColumnEntity, onClick: (app.column.ColumnEntity) -> Unit, modifier: androidx.compose.ui.Modifier?,
    trailing: ((Composer, Int) -> Any?)?, composer: Composer, changed: Int, default: Int,
) {
    val block: @androidx.compose.runtime.Composable () -> Unit = {
        WatchlistItemList(
            config, onClick, if (default and 4 != 0) androidx.compose.ui.Modifier else modifier ?: androidx.compose.ui.Modifier,
            trailing?.let { t -> { t(androidx.compose.runtime.currentComposer, 0) } },
        )
    }
    (block as (Composer, Int) -> Unit)(composer, 0)
}

/** A list's load state as the lowered tab content takes it. */
typealias WatchlistState = LoadState

/** Lowered `WatchlistPicker(...)`: the widths as Dp; a set bit of [default] means that parameter takes its default. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun WatchlistPicker(
    listItems: ActionVector, columnList: List<*>, scrollState: androidx.compose.foundation.ScrollState,
    leadingColumnWidth: androidx.compose.ui.unit.Dp, dataCellWidth: androidx.compose.ui.unit.Dp,
    onSelect: com.jaltaren.am.watchlist.ContractClickAction, onAdd: (() -> Unit)?, showAdd: Boolean, composer: Composer,
    changed: Int, default: Int,
) {
    val block: @androidx.compose.runtime.Composable () -> Unit = {
        WatchlistPicker(
            listItems, columnList, scrollState, leadingColumnWidth.value, dataCellWidth.value, onSelect,
            if (default and (1 shl 6) != 0) null else onAdd, default and (1 shl 7) != 0 || showAdd,
        )
    }
    (block as (Composer, Int) -> Unit)(composer, 0)
}

/** Lowered `WatchlistContent(...)`. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun WatchlistContent(
    uiState: LoadState, watchlistNames: ActionVector, selectedIndex: Int, stockList: ActionVector, columnList: List<*>,
    onClearRefreshing: com.jaltaren.am.watchlist.ClearRefreshingAction,
    onSetRefreshing: com.jaltaren.am.watchlist.SetRefreshingAction,
    onItemSelected: com.jaltaren.am.watchlist.ItemSelectedAction, onOpenContract: com.jaltaren.am.watchlist.OpenContractAction,
    onContract: com.jaltaren.am.watchlist.ContractClickAction, modifier: androidx.compose.ui.Modifier, composer: Composer,
    changed: Int, changed1: Int,
) {
    val block: @androidx.compose.runtime.Composable () -> Unit = {
        WatchlistContent(
            uiState, watchlistNames, selectedIndex, stockList, columnList, onClearRefreshing, onSetRefreshing,
            onItemSelected, onOpenContract, onContract, modifier,
        )
    }
    (block as (Composer, Int) -> Unit)(composer, 0)
}

/** A stock's value in a column: the table's [PriceCell] under the name its slot lambda calls. */
@androidx.compose.runtime.Composable
fun StockItem(modifier: androidx.compose.ui.Modifier, column: String, stock: app.model2.PmpStock) = PriceCell(modifier, column, stock)

/** The gap below the screen's body (none). */
val BodyBottomMargin = 0.dp

/** The app's colours' local and the content colour (packed) under the names the instrument header reads them by. */
val app.block.SurfaceColorKey.LocalSurfaceColors get() = local
val app.block.SurfaceColors.contentColor: Long get() = onSurface.value.toLong()

/** The tab's state as its lowered content takes it. */
typealias WatchlistListState = UiState

/** The tab's state as `WatchlistItemContent` holds it. */
typealias WatchlistHolder = UiState
