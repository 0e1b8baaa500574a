/*
 * Wraps one call to getWatchListCategorySymbols, sending the watch list and category ids given at
 * construction.
 */
package app.watchlist.api

import app.countryinfo.UserSettings

class CategorySymbolListFetch(
    private val watchListId: String,
    private val categoryId: String,
    private val repository: ContractRepository
) {
    suspend operator fun invoke() = repository.api.getWatchListCategorySymbols(
        mapOf(
            Pair("WatchListId",watchListId),
            Pair("CategoryId",categoryId),
            Pair("Token", UserSettings.getCountryCode())
        )
    )
}
