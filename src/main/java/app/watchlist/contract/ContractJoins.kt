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
 * exchange chosen as `mode`, the category, and the instrument searched ([optionExpirationCode]) as `title`.
 */
fun CatalogViewModel.updateFilters(
    separator: Char? = null,
    optionExpirationCode: String? = null,
    exchangeName: String? = null,
    radioButtonItem: Char? = null,
    exchangeCode: String? = null,
    category: CategoryBean? = null,
) = updateFilters(
    newSeparator = separator ?: radioButtonItem,
    newTitle = optionExpirationCode,
    newSubtitle = exchangeName,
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
