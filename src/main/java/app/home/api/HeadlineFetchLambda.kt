/*
 * Fetches headlines for category cat, sending the country code as Token and cat as CategoryId.
 */
package app.home.api

import app.countryinfo.UserSettings

suspend fun NewsRepo.fetchNewsHeadline(cat: String) =
    NewsRepo.getApiService(this).getNewsHeadline(
        mapOf(
            "Token" to UserSettings.getCountryCode(),
            "CategoryId" to cat
        )
    )
