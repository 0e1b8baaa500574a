package app.stock.api

import app.countryinfo.UserSettings
import app.model2.ResultBean

class DeleteWatchlistContinuation(
    private val watchListId: String,
    private val repository: StockRepository
) {

    suspend operator fun invoke(): ResultBean<Int> {
        val token = UserSettings.countryCode
        val map = mapOf(
            "WatchListId" to watchListId,
            "Token" to token,
        )
        return getService(repository).deleteWatchList(map)
    }
}
