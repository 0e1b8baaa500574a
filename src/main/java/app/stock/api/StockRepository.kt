/*
 * Creates the watchlist service lazily and exposes its calls either as a direct suspend result or
 * as flows. The continuation classes reach the service through the top-level getService helper,
 * and the repository wraps them with the base class's take and asFlow.
 */
package app.stock.api

import app.base.BaseRepository
import app.countryinfo.UserSettings
import app.net.NetClients as ApiClient
import app.model2.ResultBean
import kotlinx.coroutines.flow.Flow

class StockRepository : BaseRepository() {

    /**
     * Stays null until the first getService call. The client chosen then, based on
     * UserSettings.isDemo, is kept for this repository's lifetime, even if that setting changes
     * later.
     */
    private var service: WatchListService? = null

    // Creates the service on first use and caches it.
    internal fun getService(): WatchListService = service ?: let {
        (if (UserSettings.isDemo) ApiClient.getApi() else ApiClient.getDemoApi())
            .create(WatchListService::class.java)
            .apply { service = this }
    }

    // The watchlist service's calls as the market-data manager makes them
    suspend fun fetchPmpServer() = take { FetchPmpServerContinuation(this)() }

    fun getWatchlist(): Flow<ResultBean<*>> = asFlow { FetchWatchlistContinuation(this)() }

    fun getWatchItems(listId: String): Flow<ResultBean<*>> = asFlow { FetchWatchItemsContinuation(listId, this)() }

    fun requestFlow(request: DeleteWatchlistContinuation): Flow<ResultBean<*>> = asFlow { request() }
}

fun getService(repository: StockRepository): WatchListService = repository.getService()
