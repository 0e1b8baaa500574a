/*
 * Declares the price-alert endpoints for Retrofit to implement. Every call is a suspend POST to a
 * path under /api/PriceAlert, and every reply is decoded into a ResultBean.
 */
package alert.api

import alert.bean.PriceAlertBean
import alert.bean.PriceAlertHistoryBean
import alert.bean.PriceAlertQueryBody
import app.model2.ResultBean
import app.model2.TokenBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * This is internal to the module, so outside callers go through PriceAlertRepository, which
 * creates it from the demo or live client.
 */
internal interface PriceAlertService {
    /**
     * Paths begin with a slash, so Retrofit resolves them against the base URL's host root and
     * drops any path the base URL has.
     */
    @POST("/api/PriceAlert/GetPriceAlertByUsername")
    suspend fun getPriceAlertByUsername(@Body body: TokenBody): ResultBean<List<PriceAlertHistoryBean>>

    @POST("/api/PriceAlert/GetInactivePriceAlertByUsername")
    suspend fun getInactivePriceAlertByUsername(@Body body: TokenBody): ResultBean<List<PriceAlertHistoryBean>>

    @POST("/api/PriceAlert/GetAmendPriceAlertSummary")
    suspend fun getAmendPriceAlertSummary(@Body body: Map<String, String>): ResultBean<PriceAlertBean>

    @POST("/api/PriceAlert/GetPriceAlertHistoryByUsername")
    suspend fun getPriceAlertHistoryByUsername(@Body body: TokenBody): ResultBean<List<PriceAlertHistoryBean>>

    @POST("/api/PriceAlert/AmendPriceAlert")
    suspend fun amendPriceAlert(@Body body: PriceAlertQueryBody): ResultBean<Boolean>

    @POST("/api/PriceAlert/CreatePriceAlert")
    suspend fun createPriceAlert(@Body body: PriceAlertQueryBody): ResultBean<Int>

    @POST("/api/PriceAlert/CancelPriceAlert")
    suspend fun cancelPriceAlert(@Body body: Map<String, String>): ResultBean<Boolean>
}
