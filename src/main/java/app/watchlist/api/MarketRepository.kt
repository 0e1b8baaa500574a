/*
 * Creates and caches the two service interfaces that the watchlist request classes call, and wraps
 * those request objects in the base repository's take and asFlow helpers. Each request class
 * receives this repository and asks it for an API, so the choice between the demo and live clients
 * is made here.
 */
package app.watchlist.api

import app.base.BaseRepository
import app.countryinfo.UserSettings
import app.net.NetClients as ApiFactory

class MarketRepository : BaseRepository() {

    private var watchlistApi: ContractApi? = null
    private var marketApi: WatchListApi? = null

    fun getWatchlistApi(): ContractApi {
        // The demo or live choice is read only on first use. Later changes to the demo setting
        // never reach an instance that already holds an API.
        if (watchlistApi == null) {
            watchlistApi = if (UserSettings.isDemo()) {
                ApiFactory.demo().create(ContractApi::class.java)
            } else {
                ApiFactory.live().create(ContractApi::class.java)
            }
        }
        return watchlistApi!!
    }

    fun getMarketApi(): WatchListApi {
        if (marketApi == null) {
            marketApi = if (UserSettings.isDemo()) {
                ApiFactory.demo().create(WatchListApi::class.java)
            } else {
                ApiFactory.live().create(WatchListApi::class.java)
            }
        }
        return marketApi!!
    }

    // The requests run as the callers hand them over, network failures turned into result codes
    suspend fun take(request: ChartInstrumentCodeCoroutine) = take { request() }
    suspend fun take(request: SendChartSubscriptionCoroutine) = take { request() }
    /**
     * The !! turns a null response into a NullPointerException thrown inside the take block. The
     * two overloads above pass their response through as it is.
     */
    suspend fun execute(request: SortWatchlistItemsCoroutine) = take { request()!! }
    suspend fun request(request: RemoveContractsCoroutine2) = take { request()!! }
    fun asFlow(request: RemoveContractCoroutine2) = asFlow { request()!! }

}
