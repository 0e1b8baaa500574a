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

    fun isPreMarket(): Boolean {
        return code == "PRE"
    }
}
