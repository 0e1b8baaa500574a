/*
 * Uses the value from UserSettings.getCountryCode() as a token and emits LoginSignal.TokenInvalid
 * through GlobalValue when that value is empty or the server rejects it.
 */
package app.worker.continuation

import android.content.Context
import app.countryinfo.UserSettings
import app.global.GlobalValue
import app.global.LoginSignal
import app.logging2.Logger2
import app.model2.TokenBody
import app.net.NetClients as NetModule
import app.net.build
import app.network.ClientApi
import app.seed.CoroutineTask

class TokenCheckWorker(context: Context) : CoroutineTask(context) {

    override suspend fun doTask() {
        val token = UserSettings.getCountryCode()
        // An empty value signals at once and skips the network call.
        if (token.isEmpty()) {
            GlobalValue.getInstance().emitLoginSignal(LoginSignal.TokenInvalid)
            return
        }
        try {
            // UserSettings.isDemo chooses which client the API is built from.
            val api = NetModule.getClient(UserSettings.isDemo)
                .build<ClientApi>()
            val response = api.isValidToken(TokenBody(token))
            if (!response.isSuccess) {
                Logger2.w("TokenCheck fail: ${response.msg}")
                GlobalValue.getInstance().emitLoginSignal(LoginSignal.TokenInvalid)
            }
        } catch (e: Exception) {
            Logger2.e("TokenCheck error: $e")
        }
    }
}
