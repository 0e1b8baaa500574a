/*
 * Declares the Retrofit endpoints for watchlist operations, each a suspend call returning a
 * ResultBean. StockRepository creates one instance, and the continuation classes call it.
 */
package app.stock.api

import app.model.PmpServer
import app.model.WatchlistBean
import app.model.WatchlistItemBean
import app.model2.ResultBean
import app.model2.TokenBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface WatchListService {

    @POST("api/WatchList/UpdateWatchListName")
    suspend fun updateWatchListName(
        @Body map: Map<String, @JvmSuppressWildcards String?>
    ): ResultBean<Int>

    @POST("api/WatchList/CreateWatchList")
    suspend fun createWatchList(
        @Body map: Map<String, @JvmSuppressWildcards String?>
    ): ResultBean<String>

    @GET("api/WatchList/GetPMPServer")
    suspend fun getPmpServer(): ResultBean<List<PmpServer>>

    @POST("api/WatchList/GetWatchLists")
    suspend fun getWatchLists(
        @Body body: TokenBody
    ): ResultBean<List<WatchlistBean>>

    @POST("api/WatchList/DeleteWatchList")
    suspend fun deleteWatchList(
        @Body map: Map<String, @JvmSuppressWildcards String?>
    ): ResultBean<Int>

    @POST("api/WatchList/GetWatchListItems")
    suspend fun getWatchListItems(
        @Body map: Map<String, @JvmSuppressWildcards String?>
    ): ResultBean<List<WatchlistItemBean>>
}
