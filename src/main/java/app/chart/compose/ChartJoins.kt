package app.chart.compose

import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.webview.WebViewState

/** Lowered calls of the chart screens' composables, run with the caller's composer. */

@Suppress("UNCHECKED_CAST")
internal fun Composer.content(block: @Composable () -> Unit) = (block as (Composer, Int) -> Unit)(this, 0)

/** Lowered `ProgressWebView(state, modifier, showProgress, onPageStarted, onPageFinished)` (bit 2 of [default]: the progress bar shown). */
@Suppress("UNUSED_PARAMETER")
fun ProgressWebView(
    state: WebViewState, modifier: Modifier, showProgress: Boolean, onPageStarted: (WebView) -> Unit, onPageFinished: (WebView) -> Unit,
    client: Any?, chromeClient: Any?, composer: Composer, changed: Int, default: Int,
) = composer.content {
    app.webview.ProgressWebView(state, modifier, showProgress || default and 4 != 0, onPageStarted, onPageFinished)
}

/** Lowered `ContentList(wlstList, index, selectWlst, modifier)`: [onSelect] takes the watchlist picked with its index. */
@Suppress("UNUSED_PARAMETER")
fun ContentList(
    items: List<app.model.WatchlistBean>, selectedIndex: Int, onSelect: Any, modifier: Modifier, composer: Composer, changed: Int,
) = composer.content {
    @Suppress("UNCHECKED_CAST") val select = onSelect as (Int, app.model.WatchlistBean) -> Unit
    ContentList(items, selectedIndex, { i -> select(i, items[i]) }, modifier)
}

/** Lowered `ShowStatusMessage(messageId, screenHeight)` (a row's weighted cell, here in a row of its own). */
@Suppress("UNUSED_PARAMETER")
fun ShowStatusMessage(messageId: Int, screenHeight: Float, composer: Composer, changed: Int) =
    composer.content { androidx.compose.foundation.layout.Row { ShowStatusMessage(messageId, screenHeight) } }

/** Lowered `SwitchTitleRow(key, onTitleClick)`. */
@Suppress("UNUSED_PARAMETER")
fun SwitchTitleRow(key: String?, onTitleClick: () -> Unit, composer: Composer, changed: Int) = composer.content { SwitchTitleRow(key, onTitleClick) }

/** Lowered picker (`ChartPanel(key, isLoading, wlstList, itemList, indexPair, ...)`): a watchlist's items fetched, a contract picked. */
@Suppress("UNUSED_PARAMETER")
fun ChartScreen2(
    symbol: String, isLoading: Boolean, entries: List<app.model.WatchlistBean>, items: List<app.model2.PmpStock>, range: Pair<Int, Int>,
    onRangeChange: com.jaltaren.am.chart.DismissPickerAction, onEntryClick: com.jaltaren.am.chart.FetchWatchItemsAction,
    onItemClick: com.jaltaren.am.chart.SelectContractAction, composer: Composer, changed: Int,
) = composer.content {
    ChartPanel(symbol, isLoading, entries, items, range, onRangeChange,
        { i -> entries.getOrNull(i)?.let { onEntryClick(it.listId) } },
        { i -> items.getOrNull(i)?.let { onItemClick(range.first to i, it) } })
}

/** The picker's selected watchlist index (a `MutableIntState`) under the accessor names the lowered lambdas call. */
fun androidx.compose.runtime.MutableIntState.setIntValue(value: Int) { intValue = value }
fun androidx.compose.runtime.MutableIntState.intValue(): Int = intValue

/** `composer.skipping()`: the composer's `skipping`. */
fun Composer.skipping(): Boolean = skipping

/** A string of the app's resources (`ResourceUtils.getString`) as the lowered code reads it. */
fun app.res.ResourceUtils.get(id: Int): String = getString(id)

/** `composer.isSkipping()`: the composer's `skipping`. */
fun Composer.isSkipping(): Boolean = skipping

/** The ticket's top bar texts as the merged lambda (`TradeLambda`) reads them, as the tickets' own (`app.trade.ui2.TradeLambda`). */
fun trade.delegate.TradeDelegateBase.headline(): String = getOrderCode()
fun trade.delegate.TradeDelegateBase.subheadline(): String = getPriceSymbol()
fun trade.delegate.TradeDelegateBase.marker(): Char = side
fun trade.delegate.TradeDelegateBase.isActionEnabled(): Boolean = isTradable()
