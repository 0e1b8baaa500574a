/*
 * Declares the suspend calls for reading and amending orders, each tagged by OooOOOO_2 with a
 * server path and taking one OooO00o_2 argument. The three summary calls take a string map and
 * yield a ResultBean of AmendOrderSpecBean, while the six amend calls take a JsonObject and yield
 * a ResultBean of String.
 */
package api

import app.model2.ResultBean
import app.trade.bean.AmendOrderSpecBean
import o0OO.OooO00o_2
import o0OO.OooOOOO_2
import kotlinx.serialization.json.JsonObject as OooO_2

interface AmendOrderApi {
    @OooOOOO_2("/api/Order/GetAmendOrderSummary")
    suspend fun getAmendOrderSummary(@OooO00o_2 map: Map<String, String>): ResultBean<AmendOrderSpecBean>

    @OooOOOO_2("/api/Order/GetAmendOrderSummaryFx")
    suspend fun getAmendOrderSummaryFx(@OooO00o_2 map: Map<String, String>): ResultBean<AmendOrderSpecBean>

    @OooOOOO_2("/api/CFD/GetAmendOrderSummaryCfd")
    suspend fun getAmendOrderSummaryCfd(@OooO00o_2 map: Map<String, String>): ResultBean<AmendOrderSpecBean>

    /**
     * Amend bodies are JsonObject rather than a Map of String, so field values can be numbers,
     * booleans or nested objects.
     */
    @OooOOOO_2("/api/Trade/AmendComboOrder")
    suspend fun amendComboOrder(@OooO00o_2 body: OooO_2): ResultBean<String>

    @OooOOOO_2("/api/CFD/AmendCfdOrder")
    suspend fun amendCfdOrder(@OooO00o_2 body: OooO_2): ResultBean<String>

    @OooOOOO_2("/api/Trade/AmendForexOrder")
    suspend fun amendForexOrder(@OooO00o_2 body: OooO_2): ResultBean<String>

    @OooOOOO_2("/api/Trade/AmendFuturesOrder")
    suspend fun amendFuturesOrder(@OooO00o_2 body: OooO_2): ResultBean<String>

    @OooOOOO_2("/api/Trade/AmendOptionOrder")
    suspend fun amendOptionOrder(@OooO00o_2 body: OooO_2): ResultBean<String>

    @OooOOOO_2("/api/Trade/AmendSharesOrder")
    suspend fun amendSharesOrder(@OooO00o_2 body: OooO_2): ResultBean<String>
}
