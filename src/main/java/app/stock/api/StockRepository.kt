package app.stock.api

import app.base.BaseRepository
import app.countryinfo.UserSettings
import app.net.ApiClient

class StockRepository : BaseRepository() {

    private var service: WatchListService? = null

    // Creates the service on first use and caches it.
    internal fun getService(): WatchListService = service ?: let {
        (if (UserSettings.isDemo) ApiClient.getApi() else ApiClient.getDemoApi())
            .create(WatchListService::class.java)
            .apply { service = this }
    }
}

fun getService(repository: StockRepository): WatchListService = repository.getService()
