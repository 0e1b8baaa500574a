/*
 * Sends push-binding requests through either the demo or the regular network client.
 */
package app.push

import app.base.BaseRepository
import app.countryinfo.UserSettings
import app.net.NetClients as RetrofitClient

class PushRepository : BaseRepository() {
    // Demo mode uses its own client
    private val mApiService = lazy {
        if (UserSettings.isDemo) {
            RetrofitClient.demoRetrofit().create(PushApi::class.java)
        } else {
            RetrofitClient.retrofit().create(PushApi::class.java)
        }
    }

    suspend fun bindPush(registrationId: String, token: String) = take {
        // The body always labels the platform as android.
        mApiService.value.bindPush(
            mapOf(
                "RegistrationId" to registrationId,
                "Platform" to "android",
                "Token" to token
            )
        )
    }
}
