/*
 * For a logged-in user, fetches the location the server holds for this login and keeps it in
 * UserSettings.email; when logged out it does nothing and reports success.
 */
package com.jaltaren.am.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.countryinfo.UserSettings
import app.global.GlobalValue
import app.model2.TokenBody
import app.net.NetClients
import app.net.build
import app.network.ClientApi

/** After login: the account's branch location at the server, which orders send as their sender location (UserSettings.email). */
class FetchLocationWorker(appContext: Context, params: WorkerParameters) : CoroutineWorker(appContext, params) {
    override suspend fun doWork(): Result {
        if (!GlobalValue.getInstance().isLoggedIn()) return Result.success()
        val answer = NetClients.getClient(UserSettings.isDemo).build<ClientApi>().getClientLocationByUsername(TokenBody.createEmpty())
        // On a failed answer the work fails and the settings stay as they were.
        if (!answer.isSuccess) return Result.failure()
        // A null or empty location is ignored, so an empty reply never wipes a location saved
        // earlier.
        answer.data?.takeIf { it.isNotEmpty() }?.let { UserSettings.email = it }
        return Result.success()
    }
}
