package api

import app.base.BaseRepository
import app.countryinfo.UserSettings
import app.net.NetClients

/**
 * The order ticket's repository: the trade endpoints ([TradeApi]). The first commit reaches it as
 * `alert.api.PriceAlertRepository(1)`, the one repository class standing for both.
 */
class TradeRepository(kind: Int = 1) : BaseRepository() {
    val api: Any = NetClients.getClient(UserSettings.isDemo()).create(TradeApi::class.java)
}
