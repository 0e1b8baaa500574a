/*
 * Supplies the login use cases with one LoginApi, built from the demo or live client when the
 * repository is created.
 */
package app.login.api

import app.base.BaseRepository
import app.countryinfo.UserSettings
import app.net.NetClients as ApiFactory

class DisclaimerRepo : BaseRepository() {


    val api: LoginApi = if (UserSettings.isDemo()) {
        ApiFactory.demo().create(LoginApi::class.java)
    } else {
        ApiFactory.live().create(LoginApi::class.java)
    }
}
