/*
 * Holds a profile API client that is built on first use and points at the demo or live network.
 */
package app.profile.api

import app.base.BaseRepository
import app.countryinfo.UserSettings
import app.net.NetClients as NetClient

class TermsRepo : BaseRepository() {
    /**
     * UserSettings.isDemo is read only once, on first access, so a later change does not switch
     * the client.
     */
    val apiLazy = lazy {
        if (UserSettings.isDemo) NetClient.demoRetrofit().create(ProfileApi::class.java)
        else NetClient.liveRetrofit().create(ProfileApi::class.java)
    }
}
