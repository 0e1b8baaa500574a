/*
 * Describes a trading session decoded from keyed serialized data and classifies it by its session
 * code.
 */
package app.trade.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TradeSessionBean(
    @SerialName("OrderType")
    val orderType: String,
    @SerialName("TradingSessionCode")
    val code: String,
    @SerialName("TradingSessionDesc")
    val desc: String,
) {

    /** Outside regular trading hours (RTH). */
    fun isExtended(): Boolean = code != "RTH"

    /**
     * Only the exact code PRE matches, and isExtended is also true for it because any code other
     * than RTH counts as extended.
     */
    fun isPreMarket(): Boolean {
        return code == "PRE"
    }
}
