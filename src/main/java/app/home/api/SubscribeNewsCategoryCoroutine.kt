/*
 * Subscribes the user to the given category ids, which are sent with the country code as the
 * Token.
 */
package app.home.api

import app.countryinfo.UserSettings

suspend fun subscribeNewsCategoryCoroutine(categoryIds: String, repo: NewsRepo): Any? {
    val params = mapOf(
        Pair("CategoryIds", categoryIds),
        Pair("Token", UserSettings.getCountryCode()),
    )
    return NewsRepo.getApiService(repo).subscribeNewsCategory(params = params)
}
