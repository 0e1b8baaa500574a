/*
 * Declares the account-summary endpoints as a Retrofit interface whose suspend functions each
 * return their payload wrapped in ResultBean. The two GET calls send no body, while the three POST
 * calls send a TokenSubAccBody with token and sub-account. SummaryRepository gets an
 * implementation through Retrofit create.
 */
package summary.api

import app.model2.ResultBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import summary.bean.ClientFundBean
import summary.bean.CurrencyBean
import summary.bean.ExchangeRateBean
import summary.bean.OpenPositionBean
import summary.bean.OpenPositionInstrumentBean
import summary.bean.TokenSubAccBody

interface SummaryApi {
    @GET("api/Account/GetCurrencyList")
    suspend fun getCurrencyList(): ResultBean<List<CurrencyBean>>

    @GET("api/Account/GetExchangeRateList")
    suspend fun getExchangeRateList(): ResultBean<List<ExchangeRateBean>>

    /**
     * Returns a single object rather than a list, unlike the other endpoints.
     */
    @POST("api/Account/GetClientFund")
    suspend fun getClientFund(@Body tokenSubAccBody: TokenSubAccBody): ResultBean<ClientFundBean>


    /**
     * 获取未平仓订单列表
     */
    @POST("api/Order/GetOpenPositionList")
    suspend fun getOpenPositionList(
        @Body body: TokenSubAccBody
    ): ResultBean<OpenPositionBean>

    /**
     * 获取未平仓订单中所有的货币对的实时行情
     */
    @POST("api/Order/GetInstrumentListByOpenPosition")
    suspend fun getInstrumentListByOpenPosition(@Body body: TokenSubAccBody): ResultBean<List<OpenPositionInstrumentBean>>


}
