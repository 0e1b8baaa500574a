package app.watchlist.contract

import app.model2.PmpStock
import app.model2.ResultBean
import app.ui.view.CharHelper
import app.watchlist.api.ContractRepository
import app.watchlist.api.EtfExchangeListFetch
import app.watchlist.api.EtfSeriesListSuspend
import app.watchlist.api.FetchCfdByProductTypeContinuation
import app.watchlist.api.FetchCfdExchangeListContinuation
import app.watchlist.api.FetchStockSeriesListCoroutine
import app.watchlist.api.FetchWarrantExchangeListCoroutine
import app.watchlist.api.FetchWarrantSeriesListCoroutine
import app.watchlist.api.ForexListFetch
import app.watchlist.api.FutureExchangeListFetch
import app.watchlist.api.FutureSeriesListFetch
import app.watchlist.api.OptionExchangeListFetch
import app.watchlist.api.OptionSeriesListSuspend
import app.watchlist.api.SearchCfdByExchangeAndTypeCoroutine
import app.watchlist.api.SpreadExchangeListSuspend
import app.watchlist.api.SpreadSeriesListSuspend
import app.watchlist.api.StockExchangeListSuspend
import app.watchlist.bean.CategoryBean
import app.watchlist.bean.ContractExchangeBean
import app.watchlist.bean.ContractSeriesBean
import app.watchlist.bean.ContractInstrumentBean
import kotlinx.coroutines.CoroutineScope

// The names the contract pages call that their classes have under other names.

/** The contract pages' shared view model (ContractActivity's), under the name most of its users know. */
typealias ContractViewModel = CatalogViewModel

fun CatalogViewModel.setLoadState(state: LoadState) {
    currentLoadState = state
}

/**
 * The choices the pages hand on to the next page: the product type ([radioButtonItem], or the
 * [separator] of a searched instrument) as `separator`, its name ([exchangeName]) as `subtitle`, the
 * exchange chosen as `mode`, the category, the instrument searched ([optionExpirationCode]) as `title`, and the
 * CFD type chosen ([productType], its name [productTypeDesc] as `subtitle`) as `storeId`.
 */
fun CatalogViewModel.updateFilters(
    separator: Char? = null,
    optionExpirationCode: String? = null,
    exchangeName: String? = null,
    radioButtonItem: Char? = null,
    exchangeCode: String? = null,
    category: CategoryBean? = null,
    productType: String? = null,
    productTypeDesc: String? = null,
) = updateFilters(
    newStoreId = productType,
    newSeparator = separator ?: radioButtonItem,
    newTitle = optionExpirationCode,
    newSubtitle = exchangeName ?: productTypeDesc,
    newMode = exchangeCode,
    newCategory = category,
)

/** Adds a searched instrument to the current watchlist (launched as a coroutine's body). */
class AddContractCoroutine(
    private val viewModel: ContractSearchViewModel,
    private val bean: ContractInstrumentBean,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = addContract(viewModel, bean)
}

/** Hands a query to the search page's filter (launched as a coroutine's body). */
class SetQueryCoroutine(
    private val viewModel: ContractSearchViewModel,
    private val query: String,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = setQuery(viewModel, query)
}

// An instrument of the full list (GetAllInstrument) as the search matches it.
val ContractInstrumentBean.instrumentCode: String get() = code
val ContractInstrumentBean.contractCode: String get() = tradeCode
val ContractInstrumentBean.displayName: String? get() = name
val app.watchlist.bean.ContractSeriesBean.displayName: String get() = display

/** A watchlist item's product type: the first letter of its series code. */
val PmpStock.exchangeCode: Char get() = CharHelper.toChar(seriesCode)

fun ResultBean<*>.message(): String = errorMessage()

/** The watchlist the contract pages add to: the one the watchlist tab shows. */
val app.pmp.PMPManager.callback: app.model.WatchlistBean? get() = watchlist

/** One tick after [millis] (app.util.tickerFlow). */
fun ticker(millis: Long) = app.util.tickerFlow(millis)

// The browse pages: the product type, exchange and category chosen on the pages before.
val CatalogViewModel.productType: Char get() = separator
val CatalogViewModel.categoryName: String get() = category?.categoryName ?: mode
fun CatalogViewModel.getLoadState(): LoadState = currentLoadState
fun CatalogViewModel.actionSeriesQuery(query: String) = search(query)
fun CatalogViewModel.cancelJob() {
    job?.cancel()
}

// Each page's request as a flow of its list (the pages pick one by product type).
@Suppress("UNCHECKED_CAST")
private fun <T> ContractRepository.listFlow(block: suspend () -> ResultBean<*>) = asFlow { block() as ResultBean<List<T>> }

fun ContractRepository.request(f: FutureExchangeListFetch) = listFlow<ContractExchangeBean> { f() }
fun ContractRepository.request(f: SpreadExchangeListSuspend) = listFlow<ContractExchangeBean> { f.fetch() }
fun ContractRepository.request(f: OptionExchangeListFetch) = listFlow<ContractExchangeBean> { f() }
fun ContractRepository.request(f: StockExchangeListSuspend) = listFlow<ContractExchangeBean> { f.fetch() }
fun ContractRepository.request(f: FetchWarrantExchangeListCoroutine) = listFlow<ContractExchangeBean> { f.fetch() }
fun ContractRepository.request(f: FetchCfdExchangeListContinuation) = listFlow<ContractExchangeBean> { f.fetch() }
fun ContractRepository.request(f: EtfExchangeListFetch) = listFlow<ContractExchangeBean> { f() }

fun ContractRepository.fetch(f: FutureSeriesListFetch) = listFlow<ContractSeriesBean> { f() }
fun ContractRepository.fetch(f: SpreadSeriesListSuspend) = listFlow<ContractSeriesBean> { f.fetch() }
fun ContractRepository.fetch(f: OptionSeriesListSuspend) = listFlow<ContractSeriesBean> { f.fetch() }
fun ContractRepository.fetch(f: ForexListFetch) = listFlow<ContractSeriesBean> { f() }
fun ContractRepository.fetch(f: FetchStockSeriesListCoroutine) = listFlow<ContractSeriesBean> { f.fetch() }
fun ContractRepository.fetch(f: FetchWarrantSeriesListCoroutine) = listFlow<ContractSeriesBean> { f.fetch() }
fun ContractRepository.fetch(f: EtfSeriesListSuspend) = listFlow<ContractSeriesBean> { f.fetch() }
fun ContractRepository.fetch(f: SearchCfdByExchangeAndTypeCoroutine) = listFlow<ContractSeriesBean> { f.fetch() }
fun ContractRepository.fetch(f: FetchCfdByProductTypeContinuation) = listFlow<ContractSeriesBean> { f.fetch() }

// The instrument, option-month, spread-strategy and CFD pages.
fun ContractRepository.request(f: app.watchlist.api.FutureInstrumentListFetch) = listFlow<ContractInstrumentBean> { f() }
fun ContractRepository.request(f: app.watchlist.api.SpreadInstrumentListSuspend) = listFlow<ContractInstrumentBean> { f.fetch() }
fun ContractRepository.request(f: app.watchlist.api.OptionInstrumentListFetch) = listFlow<ContractInstrumentBean> { f() }
fun ContractRepository.subscribe(f: app.watchlist.api.OptionMonthListFetch) = listFlow<app.watchlist.bean.OptionMonthBean> { f() }
fun ContractRepository.getSpreadStrategyList(watchListId: String, instrumentCode: String) =
    listFlow<app.watchlist.bean.SpreadStrategyBean> { app.watchlist.api.SpreadStrategyListSuspend(watchListId, instrumentCode, this).fetch() }

/** The option months of the instrument chosen ([CatalogViewModel.sizes]). */
val CatalogViewModel.optionMonthList get() = sizes

// The instrument page's query: the instruments of the exchange ([CatalogViewModel.categoryItems]) and those shown.
var CatalogViewModel.searchText: String
    get() = query
    set(value) {
        query = value
    }
val CatalogViewModel.instruments: List<ContractInstrumentBean> get() = categoryItems
val CatalogViewModel.filteredInstruments get() = prices
fun CatalogViewModel.onQueryChange(query: String) = search(query)
fun CatalogViewModel.release() = onCleared()

fun app.util.ClipboardHelper.copyText(message: CharSequence) = copy(message)

// The category page.
val app.watchlist.bean.CategorySymbolBean.symbol: String get() = tradeCode
fun String.copyClipboard() = app.util.ClipboardHelper.copy(this)
fun ContractRepository.fetchCategorySymbolList(watchListId: String, categoryId: String) =
    listFlow<app.watchlist.bean.CategorySymbolBean> { app.watchlist.api.CategorySymbolListFetch(watchListId, categoryId, this)() }
fun CategoryViewModel.actionCategoryQuery(query: String) = com.jaltaren.am.watchlist.contract.SearchQueryForwarder(this)(query)

/** Loads a category's symbols into the category page (launched as a coroutine's body, or called). */
class FetchCategoryListCoroutine(private val viewModel: CategoryViewModel, private val categoryId: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()
    operator fun invoke() = viewModel.fetchCategoryList(categoryId)
}
val app.model2.Outcome.Failure.error: Throwable? get() = cause
fun ContractRepository.asFlow(f: app.watchlist.api.CategorySymbolListFetch) = listFlow<app.watchlist.bean.CategorySymbolBean> { f() }
fun ContractRepository.asFlow(coroutineApi: app.watchlist.api.RemoveContractsCoroutine) = asFlow(block = coroutineApi)
fun ContractRepository.removeContract(watchListId: String, seriesCode: String, instrumentCode: String, active: Boolean) =
    asFlow(block = app.watchlist.api.RemoveContractCoroutine(watchListId, seriesCode, instrumentCode, active, this))

/** One tick after a delay (app.util.tickerFlow). */
object FlowTimer {
    fun timer(millis: Long) = app.util.tickerFlow(millis)
}
