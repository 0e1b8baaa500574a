/*
 * Adds a category to a watch list through the API and returns the server's result. For the
 * contract-limit case, the server message is replaced with a localized string.
 */
package app.watchlist.api

import com.jaltaren.trading.R
import app.countryinfo.UserSettings
import app.model2.ResultBean
import app.coroutine.StringResourceUtil as WatchlistStringRes

suspend fun ContractRepository.insertCategoryCoroutine(
    watchListId: String,
    categoryId: String
): ResultBean<*> {
    val countryCode = UserSettings.getCountryCode()
    val params = mapOf(
        "WatchListId" to watchListId,
        "CategoryId" to categoryId,
        "Token" to countryCode
    )

    val result = api.insertWatchListCategorySymbol(params)
    // Handle "Contract Limit Reached" error specifically
    if (result.code == -2) {
        // The result object is changed in place, so callers still see code -2 for branching but
        // get the localized text in msg.
        result.msg = WatchlistStringRes.getString(R.string.wt_contract_limit_reached)
    }
    return result
}
