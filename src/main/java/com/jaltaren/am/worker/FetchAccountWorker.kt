/*
 * For a logged-in user, asks the client API which account the current login token belongs to and
 * hands the answer to GlobalValue; logged-out runs send no request.
 */
package com.jaltaren.am.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.countryinfo.UserSettings
import app.global.GlobalValue
import app.global.initUserAccount
import app.model2.TokenBody
import app.net.NetClients
import app.net.build
import app.network.ClientApi

/** After login: asks the server which account the login token belongs to and keeps it (GlobalValue.sessionToken). */
class FetchAccountWorker(appContext: Context, params: WorkerParameters) : CoroutineWorker(appContext, params) {
    override suspend fun doWork(): Result {
        // Being logged out is not an error, so the run ends as success.
        if (!GlobalValue.getInstance().isLoggedIn()) return Result.success()
        val answer = NetClients.getClient(UserSettings.isDemo).build<ClientApi>().getAccount(TokenBody.createEmpty())
        // A failed answer ends the work as failed and leaves the stored account unchanged.
        if (!answer.isSuccess) return Result.failure()
        // orEmpty turns a null payload into an empty value, so initUserAccount never receives
        // null.
        GlobalValue.getInstance().initUserAccount(answer.data.orEmpty())
        return Result.success()
    }
}
