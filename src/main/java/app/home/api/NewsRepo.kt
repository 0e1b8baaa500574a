/*
 * Holds the HomeApi service that getApiService exposes. The lazy block picks the demo or normal
 * client once, on first use, so later changes to the demo setting don't switch clients.
 */
package app.home.api

import app.base.BaseRepository
import app.countryinfo.UserSettings
import app.net.NetClients as ApiClient

class NewsRepo : BaseRepository() {
    // API 服务
    private val apiService by lazy {
        if (UserSettings.isDemo()) {
            ApiClient.getDemoClient().create(HomeApi::class.java)
        } else {
            ApiClient.getClient().create(HomeApi::class.java)
        }
    }

    companion object {
        fun getApiService(repo: NewsRepo) = repo.apiService
    }
}
