/*
 * Declares the Retrofit endpoints that the watchlist code calls to list exchanges, product types
 * and categories, to search contracts of each kind, and to add or remove counters from a
 * watchlist. Every call is a suspend POST that returns its payload inside a ResultBean, so callers
 * check its code before they use the data. Request bodies take one of three forms: a TokenBody
 * when only the token is needed, a typed body such as ForexSearchBody or ContractRemoveBody, or a
 * String map whose keys must match the server's field names exactly. ContractRepository builds the
 * implementation and fills in these bodies. A non-2xx HTTP status makes these suspend calls throw
 * instead of returning a ResultBean, so callers must handle both outcomes.
 */
package app.watchlist.api

import app.model2.ResultBean
import app.model2.TokenBody
import app.watchlist.bean.CFDProductTypeBean
import app.watchlist.bean.CategoryBean
import app.watchlist.bean.CategorySymbolBean
import app.watchlist.bean.ContractExchangeBean
import app.watchlist.bean.ContractInstrumentBean
import app.watchlist.bean.ContractRemoveBody
import app.watchlist.bean.ContractSeriesBean
import app.watchlist.bean.ForexSearchBody
import app.watchlist.bean.OptionMonthBean
import app.watchlist.bean.SpreadStrategyBean
import retrofit2.http.Body
import retrofit2.http.POST

interface ContractApi {

    /**
     * Map keys are sent as body field names. ContractRepository.addContract sends WatchListId,
     * SeriesCode, InstrumentCode and Token, and the compiler does not catch a misspelt key.
     */
    @POST("api/WatchList/AddCounterIntoWatchList")
    suspend fun addCounterIntoWatchList(
        @Body params: Map<String, String>
    ): ResultBean<Int>

    /**
     * Posts to the same path as addCounterIntoWatchList, only with a typed SubscribeChartRequest
     * body, so both reach one server action and return its Int result.
     */
    @POST("api/WatchList/AddCounterIntoWatchList")
    suspend fun subscribeChart(
        @Body body: SubscribeChartRequest
    ): ResultBean<Int>

    /**
     * Takes CfdProductTypeCode and Token, as sent by ContractRepository.fetchCFDExchangeList.
     */
    @POST("api/CFD/GetCfdExchangeByCfdProductType")
    suspend fun getCfdExchangeByProductType(
        @Body params: Map<String, String>
    ): ResultBean<List<ContractExchangeBean>>

    @POST("api/CFD/GetCfdProductTypeList")
    suspend fun getCfdProductTypes(
        @Body token: TokenBody
    ): ResultBean<List<CFDProductTypeBean>>

    @POST("api/WatchList/GetWatchListCategoryList")
    suspend fun getWatchListCategories(
        @Body token: TokenBody
    ): ResultBean<List<CategoryBean>>

    /**
     * Takes WatchListId, CfdProductTypeCode and Token, as sent by
     * ContractRepository.fetchCfdByProductType.
     */
    @POST("api/CFD/SearchCfdByCfdProductType")
    suspend fun searchCfdByProductType(
        @Body params: Map<String, String>
    ): ResultBean<List<ContractSeriesBean>>

    @POST("api/WatchList/SearchShares")
    suspend fun searchShares(
        @Body params: Map<String, String>
    ): ResultBean<List<ContractSeriesBean>>

    @POST("api/WatchList/InsertWatchListCategorySymbolByCategoryId")
    suspend fun insertWatchListCategorySymbol(
        @Body params: Map<String, String>
    ): ResultBean<Int>

    @POST("api/WatchList/SearchOptionsContractMonthByInstrumentCode")
    suspend fun searchOptionsContractMonths(
        @Body params: Map<String, String>
    ): ResultBean<List<OptionMonthBean>>

    @POST("api/WatchList/SearchOptionsByInstrumentCode")
    suspend fun searchOptions(
        @Body params: Map<String, String>
    ): ResultBean<List<ContractSeriesBean>>

    @POST("api/WatchList/SearchFuturesByInstrumentCode")
    suspend fun searchFutures(
        @Body params: Map<String, String>
    ): ResultBean<List<ContractSeriesBean>>

    /**
     * Unlike the other lookups, the payload here is a bare list of strings rather than beans.
     */
    @POST("api/Account/GetTradableProductTypes")
    suspend fun getTradableProductTypes(
        @Body body: TokenBody
    ): ResultBean<List<String>>

    /**
     * The six exchange lookups for options, combos, futures, ETFs, shares and warrants all take
     * only a TokenBody and return the same ContractExchangeBean list. They differ only in path.
     */
    @POST("api/WatchList/GetOptionExchange")
    suspend fun getOptionExchange(
        @Body body: TokenBody
    ): ResultBean<List<ContractExchangeBean>>

    /**
     * Removal uses the typed ContractRemoveBody, while adding goes through a String map or a
     * SubscribeChartRequest.
     */
    @POST("api/WatchList/RemoveCounterFromWatchList")
    suspend fun  removeCounterFromWatchList(
        @Body body: ContractRemoveBody
    ): ResultBean<Int>

    @POST("api/WatchList/GetComboStrategyList")
    suspend fun getComboStrategyList(
        @Body params: Map<String, String>
    ): ResultBean<List<SpreadStrategyBean>>

    @POST("api/WatchList/GetComboExchange")
    suspend fun getComboExchange(
        @Body body: TokenBody
    ): ResultBean<List<ContractExchangeBean>>

    @POST("api/WatchList/GetFutureExchange")
    suspend fun getFutureExchange(
        @Body body: TokenBody
    ): ResultBean<List<ContractExchangeBean>>

    @POST("api/WatchList/GetEtfExchange")
    suspend fun getEtfExchange(
        @Body body: TokenBody
    ): ResultBean<List<ContractExchangeBean>>

    @POST("api/WatchList/GetSharesExchange")
    suspend fun getSharesExchange(
        @Body body: TokenBody
    ): ResultBean<List<ContractExchangeBean>>

    @POST("api/WatchList/GetWarrantsExchange")
    suspend fun getWarrantsExchange(
        @Body body: TokenBody
    ): ResultBean<List<ContractExchangeBean>>

    /**
     * Forex is the only contract search with a typed body. Every other search here takes a String
     * map.
     */
    @POST("api/WatchList/SearchForex")
    suspend fun searchForex(
        @Body body: ForexSearchBody
    ): ResultBean<List<ContractSeriesBean>>

    @POST("api/WatchList/SearchComboByInstrumentCodeAndStrategy")
    suspend fun searchComboByInstrumentCodeAndStrategy(
        @Body params: Map<String, String>
    ): ResultBean<List<ContractSeriesBean>>

    @POST("api/WatchList/SearchEtf")
    suspend fun searchEtf(
        @Body params: Map<String, String>
    ): ResultBean<List<ContractSeriesBean>>

    @POST("api/WatchList/SearchWarrants")
    suspend fun searchWarrants(
        @Body params: Map<String, String>
    ): ResultBean<List<ContractSeriesBean>>

    @POST("api/WatchList/GetWatchListCategorySymbolList")
    suspend fun getWatchListCategorySymbols(
        @Body params: Map<String, String>
    ): ResultBean<List<CategorySymbolBean>>

    @POST("api/CFD/SearchCfdByExchangeAndCfdProductType")
    suspend fun searchCfdByExchangeAndProductType(
        @Body params: Map<String, String>
    ): ResultBean<List<ContractSeriesBean>>

    /**
     * The three instrument-by-exchange lookups for futures, options and combos return
     * ContractInstrumentBean rather than the ContractSeriesBean that the search calls return.
     */
    @POST("api/WatchList/GetFutureInstrumentListByExchange")
    suspend fun getFutureInstrumentsByExchange(
        @Body params: Map<String, String>
    ): ResultBean<List<ContractInstrumentBean>>

    @POST("api/WatchList/GetOptionInstrumentListByExchange")
    suspend fun getOptionInstrumentsByExchange(
        @Body params: Map<String, String>
    ): ResultBean<List<ContractInstrumentBean>>

    @POST("api/WatchList/GetComboInstrumentListByExchange")
    suspend fun getComboInstrumentsByExchange(
        @Body params: Map<String, String>
    ): ResultBean<List<ContractInstrumentBean>>
}
