package app.watchlist.contract

import app.model2.PmpStock
import app.model2.ResultBean
import app.ui.view.CharHelper
import app.watchlist.bean.CategoryBean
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
 * [separator] of a searched instrument), the exchange, the category, the searched instrument.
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
    newMode = (separator ?: radioButtonItem)?.toString(),
    newCategoryId = optionExpirationCode,
    newTitle = exchangeName,
    newStoreId = exchangeCode,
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
