/*
 * Wraps the order ticket's trade endpoints in one TradeApi client. The instrument lookups send the
 * code under "InstrumentCode" and the country code under "Token". placeOrder fills in a missing
 * entry before it hands off.
 */
package api

import app.base.BaseRepository
import app.countryinfo.UserSettings
import app.net.NetClients
import app.model2.TokenBody
import app.trade.TradeEntry

/**
 * The order ticket's repository: the trade endpoints ([TradeApi]). The first commit reaches it as
 * `alert.api.PriceAlertRepository(1)`, the one repository class standing for both.
 */
class TradeRepository(kind: Int = 1) : BaseRepository() {
    /**
     * The demo or live client is chosen once, when the repository is built, so a later switch
     * needs a new repository.
     */
    val api: TradeApi = NetClients.getClient(UserSettings.isDemo()).create(TradeApi::class.java)

    suspend fun fetchOrderTypes(instrumentCode: String) = api.getOrderTypeList(mapOf("InstrumentCode" to instrumentCode, "Token" to UserSettings.getCountryCode()))
    suspend fun fetchExpiryTypes(instrumentCode: String) = api.getExpiryTypeList(mapOf("InstrumentCode" to instrumentCode, "Token" to UserSettings.getCountryCode()))
    suspend fun fetchExtendedHours(productCode: String) = api.getExtendedHoursOrderType(mapOf("InstrumentCode" to productCode, "Token" to UserSettings.getCountryCode()))
    suspend fun getRiskDisclosureStatement() = api.getRiskDisclosureStatement(TokenBody.createEmpty())
    /**
     * A null entry becomes TradeEntry.Watchlist. The call then goes to the four-argument
     * placeOrder, with this repository as the last argument.
     */
    suspend fun placeOrder(params: Map<String, Any>, entry: TradeEntry?, product: Char) = placeOrder(params, entry ?: TradeEntry.Watchlist, product, this)
}
