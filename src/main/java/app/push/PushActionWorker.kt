/*
 * Binds a push registration id to the server as a background coroutine task. Without a country
 * code and a session id it logs and stops; otherwise it calls PushRepository and logs the result
 * or any exception.
 */
package app.push

import android.content.Context
import app.countryinfo.UserSettings
import app.logging2.Logger2
import app.seed.CoroutineTask

class PushActionWorker(
    private val pushId: String,
    context: Context,
) : CoroutineTask(context) {
    override suspend fun doTask() {
        val countryCode = UserSettings.getCountryCode()
        val account = UserSettings.sessionId
        if (countryCode.isEmpty() || account.isNullOrEmpty()) {
            Logger2.e("PushActionWorker token account is null or empty")
            return
        }
        try {
            Logger2.d("PushActionWorker pushId: $pushId")
            val require = PushRepository()
            // The country code is passed as the repository's token argument.
            val result = require.bindPush(pushId, countryCode)
            Logger2.d("push bind result: $result")
        } catch (ex: Exception) {
            Logger2.e("PushActionWorker error: $ex")
        }
    }
}
