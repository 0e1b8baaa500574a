/*
 * Wraps ContractApi for the watchlist code. It creates the Retrofit service once, adds the user's
 * country code as the request token, and hands back the server's ResultBean. Most methods are
 * direct suspend calls. addContract also replaces the message with a local string when the server
 * reports the contract limit. subscribeChart returns its result through asFlow as a flow instead
 * of suspending.
 */
package app.watchlist.api

import app.base.BaseRepository
import app.countryinfo.UserSettings
import app.coroutine.StringResourceUtil as ResourceStrings
import app.model2.ResultBean
import app.model2.TokenBody
import app.watchlist.WatchlistStringRes
import app.watchlist.bean.CFDProductTypeBean
import app.watchlist.bean.CategoryBean
import app.watchlist.bean.ContractExchangeBean
import app.watchlist.bean.ContractSeriesBean
import app.net.NetClients as ApiFactory
import kotlinx.coroutines.flow.Flow as Ooooo0o_2

class ContractRepository : BaseRepository() {

    /**
     * Holds the cached service. It is null until the api getter first runs and is then reused for
     * the life of the repository.
     */
    private var myApi: ContractApi? = null

    // Created on first use against the demo or the live server
    val api: ContractApi
        get() {
            var tempApi = myApi
            if (tempApi == null) {
                // The demo or live choice is read only while the cache is empty, so changing
                // UserSettings.isDemo() afterwards does not move this repository to the other
                // server.
                tempApi = if (UserSettings.isDemo()) {
                    ApiFactory.demoRetrofit().create(ContractApi::class.java)
                } else {
                    ApiFactory.liveRetrofit().create(ContractApi::class.java)
                }
                myApi = tempApi
            }
            return tempApi
        }

    suspend fun fetchCategoryList(): ResultBean<List<CategoryBean>> {
        // Each method reads the country code from UserSettings on every call and sends it as the
        // token.
        return api.getWatchListCategories(TokenBody(UserSettings.getCountryCode()))
    }

    suspend fun fetchCfdByProductType(watchlistId: String, code: String): ResultBean<List<ContractSeriesBean>> {
        // For example, watchlistId "12" and code "IDX" go out as WatchListId=12,
        // CfdProductTypeCode=IDX and Token set to the country code.
        val p = mapOf(
            "WatchListId" to watchlistId,
            "CfdProductTypeCode" to code,
            "Token" to UserSettings.getCountryCode()
        )
        return api.searchCfdByProductType(p)
    }

    suspend fun fetchCFDProductTypeList(): ResultBean<List<CFDProductTypeBean>> {
        return api.getCfdProductTypes(TokenBody(UserSettings.getCountryCode()))
    }

    suspend fun fetchCFDExchangeList(code: String): ResultBean<List<ContractExchangeBean>> {
        // Unlike fetchCfdByProductType, this request carries no WatchListId, only the product type
        // and the token.
        val p = mapOf(
            "CfdProductTypeCode" to code,
            "Token" to UserSettings.getCountryCode()
        )
        return api.getCfdExchangeByProductType(p)
    }

    suspend fun addContract(watchListId: String, seriesCode: String, instrumentCode: String): ResultBean<Int> {
        val token = UserSettings.getCountryCode()
        val response =  api.addCounterIntoWatchList(
            mapOf(
                "WatchListId" to watchListId,
                "SeriesCode" to seriesCode,
                "InstrumentCode" to instrumentCode,
                "Token" to token
            )
        )
        // -2: the watchlist has reached its contract limit
        if (response.code == -2) {
            // Only the message is replaced. Code -2 and any data are returned unchanged, so
            // callers still branch on the code, and other codes keep the server's own message.
            response.msg =
                ResourceStrings.getString(WatchlistStringRes.wt_contract_limit_reached)
        }
        return response
    }

    fun subscribeChart(
        wlId: String,
        seriesCode: String,
        instrumentCode: String = ""
    ): Ooooo0o_2<HeartBeatResult<ChartSubscriptionResponse>> = asFlow {
        // The request and its token are built inside the asFlow block, so the country code is read
        // when that block runs rather than when subscribeChart is called.
        api.subscribeChart(
            SubscribeChartRequest(
                Token = UserSettings.getCountryCode(),
                WatchListId = wlId,
                SeriesCode = seriesCode,
                InstrumentCode = instrumentCode
            )
        )
    }
}
