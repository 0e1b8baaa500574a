/*
 * Requests the headline page that follows a given news id and resource id; a null category is sent
 * as an empty string.
 */
package app.home.api

import app.countryinfo.UserSettings

suspend fun newsInfoNextRequest(categoryId: String?, newsId: String, resourceId: String, repo: NewsRepo) =
    NewsRepo.getApiService(repo).getNextNewsHeadline(
        params = mapOf(
            Pair("Token", UserSettings.getCountryCode()),
            Pair("CategoryId", categoryId.orEmpty()),
            Pair("NewsId", newsId),
            Pair("ResourceId", resourceId)
        )
    )
