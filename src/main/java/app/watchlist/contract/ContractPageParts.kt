package app.watchlist.contract

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import app.compose.joins.content
import app.ui.dialog.TopBar
import app.ui.dialog.actionButton
import app.watchlist.bean.CategoryBean
import app.watchlist.bean.ContractSeriesBean
import app.watchlist.bean.TradableProductBean
import com.jaltaren.am.watchlist.contract.ActivityDismissAction
import com.jaltaren.am.watchlist.contract.CategoryNavigator
import com.jaltaren.am.watchlist.contract.ContractTypeNavigator
import com.jaltaren.am.watchlist.contract.GoToSearchAction
import com.jaltaren.am.watchlist.contract.SubmitSymbolAction

// The add-symbol pages' names, written from their calls: the first page's (ContractSearchScreen, WatchlistContent)
// and the list pages' (TradeScreenKt) in the forms their callers use.

/** The first page's search field takes no typing: a tap opens the search page. */
object WatchlistSingletons {
    val searchContent: (String) -> Unit = NoOpStringAction
}

/** The first page's tag rows: the product types, then the categories. */
typealias ContentSlotLambda = ProductIconFlowContent
typealias ContentSlotLambda2 = CategoryFlowContent

/** The first page's top bar: its title ([ScreenComposables.screenContentLambda]) and close ([onAddToWatchlist]). */
@Composable
fun ContractSearchBar(onAddToWatchlist: ActivityDismissAction) =
    TopBar(ScreenComposables.screenContentLambda, actions = { actionButton(onAddToWatchlist) })

/** The first page's body under its top bar ([WatchlistScaffoldContent]: the load state over the search field and the tags). */
@Composable
fun WatchlistBodyContent(
    pinnedItems: List<TradableProductBean>, filteredItems: List<CategoryBean>, uiState: LoadState, onAddClick: SubmitSymbolAction,
    onPinnedClick: ContractTypeNavigator, onView: CategoryNavigator, onMore: GoToSearchAction, paddingValues: PaddingValues,
) = WatchlistScaffoldContent(uiState, onAddClick, onMore, pinnedItems, filteredItems, onPinnedClick, onView)(paddingValues, currentComposer, 0)

/** Lowered [ContractSearchContent], as its restart lambda ([WatchlistBodyContent]) calls it. */
fun ContractSearchContent(
    pinnedItems: List<TradableProductBean>, filteredItems: List<CategoryBean>, uiState: LoadState, onAddClick: SubmitSymbolAction,
    onAddToWatchlist: ActivityDismissAction, onPinnedClick: ContractTypeNavigator, onView: CategoryNavigator, onMore: GoToSearchAction,
    composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int,
) = composer.content { ContractSearchContent(pinnedItems, filteredItems, uiState, onAddClick, onAddToWatchlist, onPinnedClick, onView, onMore) }

/** Lowered [ContractSearchItem] (a tag of the first page); `ActionButton` in its restart lambda ([WatchlistActionBar]). */
fun ContractSearchItem(iconRes: Int, label: String, onClick: () -> Unit, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
    composer.content { ContractSearchItem(iconRes, label, onClick) }

fun ActionButton(iconRes: Int, label: String, onClick: () -> Unit, composer: Composer, changed: Int) =
    ContractSearchItem(iconRes, label, onClick, composer, changed)

/** Lowered [LoadStateContent]: [content] is a lowered composable lambda. */
fun LoadStateContent(modifier: Modifier, loadState: LoadState, onRetry: () -> Unit, content: ComposableLambda, composer: Composer?, @Suppress("UNUSED_PARAMETER") changed: Int) =
    composer!!.content { LoadStateContent(modifier, loadState, onRetry) { content.invoke(currentComposer, 0) } }

/** Lowered [ActionButtons] ([default] bit 2: no third button), as the debug screens' lambda calls it. */
fun ActionButtons(text: @Composable () -> Unit, onSecondary: () -> Unit, onTertiary: (() -> Unit)?, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int, default: Int) =
    composer.content { ActionButtons(text, onSecondary, if (default and 4 != 0) null else onTertiary) }

/**
 * [TradeListContent] as [ContractListContent] names its parameters (by position: the list, the query [title] seeds,
 * the field's tap [onClearAll] and its edits [onItemClick]); [headerContent] stands in each item's slot.
 */
@Composable
fun TradeListContent(
    modifier: Modifier?, items: List<Any>, title: String, onClearAll: () -> Unit, onItemClick: (String) -> Unit, headerContent: @Composable () -> Unit,
) = TradeListContent(modifier ?: Modifier, items, title, onClearAll, onItemClick) { _, _ -> headerContent() }

/** [TradeListScreen] as the series page calls it: its back, retry, query and close by the page's names. */
@Composable
fun TradeListScreen(
    platform: String, loadState: LoadState, filteredSeries: List<ContractSeriesBean>, search: String, onSearch: (String) -> Unit,
    hideKeyboard: () -> Unit, refreshData: () -> Unit, loadData: () -> Unit, listItem: () -> @Composable (ContractSeriesBean, Int, String) -> Unit,
) = TradeListScreen(platform, filteredSeries, loadState, refreshData, loadData, search, hideKeyboard, null, onSearch, null, rows(filteredSeries, listItem()))

/** The same as the category page calls it: its lowered "add all" row ([titleContent]) at the bottom, lowered rows. */
@Composable
fun <T> TradeListScreen(
    platform: String, loadState: LoadState, filteredSeries: List<T>, search: String, onSearch: (String) -> Unit, hideKeyboard: () -> Unit,
    refreshData: () -> Unit, loadData: () -> Unit, titleContent: () -> (Composer, Int) -> Unit, listItem: () -> (T, Int, String, Composer, Int) -> Unit,
) = TradeListScreen(
    platform, filteredSeries, loadState, refreshData, loadData, search, hideKeyboard, null, onSearch,
    { titleContent()(currentComposer, 0) }, rows(filteredSeries, lowered(listItem())),
)

/** A list page's item slot over a row taking the item, its index and the query. */
@Suppress("UNCHECKED_CAST")
internal fun <T> rows(items: List<T>, row: @Composable (T, Int, String) -> Unit): @Composable (Any?, String?) -> Unit =
    { item, query -> row(item as T, items.indexOf(item), query.orEmpty()) }

/** A lowered row as a composable one. */
internal fun <T> lowered(row: (T, Int, String, Composer, Int) -> Unit): @Composable (T, Int, String) -> Unit =
    { item, index, query -> row(item, index, query, currentComposer, 0) }
