package app.trade.bean

import java.math.BigDecimal
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A series' trading specification (GetContractSpecBySeriesCode): its tick, lot and price factor. */
@Serializable
data class ContractSpecBean(
    @SerialName("SeriesCode")
    val seriesCode: String,
    @SerialName("InstrumentCode")
    val instrumentCode: String,
    @SerialName("TradeCode")
    val tradeCode: String = "",
    @SerialName("TickSize")
    val tickSize: @Contextual BigDecimal,
    @SerialName("DecimalPoint")
    val decimalPoint: Int = 0,
    @SerialName("ContractSize")
    val contractSize: @Contextual BigDecimal? = null,
    // A fractional price factor (e.g. 0.32 for prices quoted in 32nds); null or >= 1 when prices are decimal
    @SerialName("Factor")
    val factor: @Contextual BigDecimal? = null,
    // Shares settle in this currency
    @SerialName("Currency")
    val currency: String = "",
    @SerialName("PriceQuoteId")
    val priceQuoteId: String = "",
    @SerialName("OrderCode")
    val orderCode: String = "",
    @SerialName("IsTradable")
    val isTradable: Boolean = true,
    @SerialName("QuoteInfo")
    val quoteInfo: QuoteInfo? = null,
) {
    /** The lot a quantity must be a multiple of. */
    val contractSizeOrOne: BigDecimal get() = contractSize ?: BigDecimal.ONE
}

/** The series' market data: the topic its prices stream under, and whether the user may stream them. */
@Serializable
data class QuoteInfo(@SerialName("Topic") val label: String = "", @SerialName("PriceAccess") val priceAccess: Boolean = false) {
    /**
     * Returns the PriceAccess flag. When the field is missing it is false, and when quoteInfo
     * itself is null there is nothing to call.
     */
    fun hasPriceAccess(): Boolean = priceAccess
}
