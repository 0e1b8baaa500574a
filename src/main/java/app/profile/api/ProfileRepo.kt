/*
 * Wraps ProfileApi for profile actions. The client is built on first use through the demo or live
 * factory, chosen by UserSettings.isDemo() at that moment. Calls may go through request, which
 * hands this repository to a block run inside take.
 */
package app.profile.api

import app.base.BaseRepository
import app.countryinfo.UserSettings
import app.model2.ResultBean
import app.model2.TokenBody
import app.net.NetClients as NetFactory
import app.profile.bean.PushSettingsBean

class ProfileRepo : BaseRepository(){
    /**
     * Because lazy evaluates once, a later switch between demo and live still uses the client
     * created first.
     */
    internal val api: ProfileApi by lazy {
        if (UserSettings.isDemo()) {
            NetFactory.demo().create(ProfileApi::class.java)
        } else {
            NetFactory.live().create(ProfileApi::class.java)
        }
    }
    suspend fun logout(token:String): ResultBean<Int?> = api.logout(TokenBody(token))
    /**
     * These two calls send TokenBody.createEmpty() instead of taking a token from the caller.
     */
    suspend fun unbindDevice(): ResultBean<Int?> = api.unbindDevice(TokenBody.createEmpty())
    suspend fun getPushSettings(): ResultBean<PushSettingsBean?> = api.getPushSettings(TokenBody.createEmpty())
    // a call of this repository, its network failures turned into result codes
    suspend fun <T> request(block: suspend (ProfileRepo) -> ResultBean<T>): ResultBean<T> = take { block(this) }
}
