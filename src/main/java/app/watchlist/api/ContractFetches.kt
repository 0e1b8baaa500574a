package app.watchlist.api

import app.model2.ResultBean

// The contract pages' requests under the class names they call them by; each `fetch()` is one
// ContractApi call (through the functions of this package where there is one).

class FetchWarrantExchangeListCoroutine(private val repository: ContractRepository) {
    suspend fun fetch() = repository.fetchWarrantExchangeListCoroutine()
}

class FetchCfdExchangeListContinuation(private val productType: String, private val repository: ContractRepository) {
    suspend fun fetch() = repository.fetchCFDExchangeList(productType)
}

class FetchStockSeriesListCoroutine(private val watchListId: String, private val exchangeCode: String, private val repository: ContractRepository) {
    suspend fun fetch() = repository.fetchStockSeriesListCoroutine(watchListId, exchangeCode)
}

class FetchWarrantSeriesListCoroutine(private val watchListId: String, private val exchangeCode: String, private val repository: ContractRepository) {
    suspend fun fetch() = repository.fetchWarrantSeriesListCoroutine(watchListId, exchangeCode)
}

class SearchCfdByExchangeAndTypeCoroutine(
    private val watchListId: String, private val exchangeCode: String, private val productType: String, private val repository: ContractRepository,
) {
    suspend fun fetch() = repository.searchCfdByExchangeAndTypeCoroutine(watchListId, exchangeCode, productType)
}

class FetchCfdByProductTypeContinuation(private val watchListId: String, private val productType: String, private val repository: ContractRepository) {
    suspend fun fetch() = repository.fetchCfdByProductType(watchListId, productType)
}

/** Removes one contract from a watchlist (the body of `asFlow`). */
class RemoveContractCoroutine(
    private val watchListId: String, private val seriesCode: String, private val instrumentCode: String,
    private val active: Boolean, private val repository: ContractRepository,
) : suspend () -> ResultBean<Int> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke() = repository.removeContractCoroutine(watchListId, seriesCode, instrumentCode, active) as ResultBean<Int>
}
