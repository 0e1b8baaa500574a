/*
 * Declares suspend endpoints for chart subscription, chart instrument lookup and watch-list
 * sorting. Each is bound to the path in its annotation and returns a ResultBean.
 */
package app.watchlist.api

import app.watchlist.bean.WatchItemSortBody
import app.model2.ResultBean
import o0OO.OooO00o_2
import o0OO.OooOOOO_2

interface WatchListApi {

    @OooOOOO_2("api/WatchList/SendChartSubscription")
    suspend fun sendChartSubscription(@OooO00o_2 params: Map<String, String>): ResultBean<Boolean>

    @OooOOOO_2("api/WatchList/GetChartInstrumentCode")
    suspend fun getChartInstrumentCode(@OooO00o_2 params: Map<String, String>): ResultBean<Boolean>

    /**
     * Unlike the two map-based calls, sorting sends a WatchItemSortBody and expects a String
     * payload.
     */
    @OooOOOO_2("api/WatchList/SortWatchListItems")
    suspend fun sortWatchListItems(
        @OooO00o_2 body: WatchItemSortBody
    ): ResultBean<String>

}
