/*
 * Requests one news item's detail, sending the country code as the Token along with the category,
 * news and resource ids.
 */
package app.home.api

import app.countryinfo.UserSettings

suspend fun newsDetailCoroutine(categoryId: String, newsId: String, resourceId: String, repo: NewsRepo): Any? {
    val params = mapOf(
        Pair("Token", UserSettings.getCountryCode()),
        Pair("CategoryId", categoryId),
        Pair("NewsId", newsId),
        Pair("ResourceId", resourceId)
    )
    return NewsRepo.getApiService(repo).getNewsDetail(params = params)
}
