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

/** The CFD product types (the body of `asFlow`). */
class FetchCfdProductTypeListContinuation(private val repository: ContractRepository) : suspend () -> ResultBean<List<app.watchlist.bean.CFDProductTypeBean>> {
    override suspend fun invoke() = repository.fetchCFDProductTypeList()
}

/** Adds a category's symbols to a watchlist (the body of `asFlow`). */
class InsertCategoryCoroutine(private val watchListId: String, private val categoryId: String, private val repository: ContractRepository) :
    suspend () -> ResultBean<Int> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke() = repository.insertCategoryCoroutine(watchListId, categoryId) as ResultBean<Int>
}

/** Removes contracts from a watchlist (the body of `asFlow`). */
class RemoveContractsCoroutine(
    private val accountId: String, private val contracts: List<app.watchlist.bean.ContractData>, private val repository: ContractRepository,
) : suspend () -> ResultBean<Int> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke() = repository.removeContractsCoroutine(accountId, ArrayList(contracts)) as ResultBean<Int>
}
