/*
 * Asks the server for update info and turns the response into an Outcome, where a successful
 * response without data counts as a failure. A result is published through GlobalValue only when
 * its versionCode is above the installed app's. Failures are logged, and exceptions are caught and
 * logged rather than rethrown.
 */
package app.worker.continuation

import android.content.Context
import app.global.GlobalValue
import app.logging2.Logger2
import app.model2.Outcome
import app.network.ClientRepo
import app.seed.CoroutineTask
import app.util.AppVersionUtils

class CheckUpdateWorker(context: Context) : CoroutineTask(context) {

    override suspend fun doTask() {
        try {
            val response = ClientRepo().checkUpdate()
            val o = if (response.isSuccess) {
                val data = response.data
                if (data != null) Outcome.Success(data) else Outcome.Failure("Response data is null")
            } else {
                Outcome.Failure(response.errorMessage(), response.error)
            }
            // For example, a server versionCode of 120 against an installed 118 is emitted, while
            // an equal code is dropped.
            when (o) {
                is Outcome.Success -> o.value
                    .takeIf { it.versionCode > AppVersionUtils.getVersionCode(context) }
                    ?.let { GlobalValue.getInstance().emitAppUpdateBean(it) }
                is Outcome.Failure -> Logger2.e("CheckUpdateWorker fail: ${o.msg}", o.cause)
            }
        } catch (e: Exception) {
            Logger2.e("CheckUpdateWorker error: $e")
        }
    }
}
