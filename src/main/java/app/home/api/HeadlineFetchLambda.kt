package app.home.api

import app.countryinfo.UserSettings

suspend fun NewsRepo.fetchNewsHeadline(cat: String) =
    apiService.getInformation(
        mapOf(
            "Token" to UserSettings.countryCode,
            "CategoryId" to cat
        )
    )
