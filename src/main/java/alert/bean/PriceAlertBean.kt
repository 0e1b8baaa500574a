/*
 * Represents one price alert as a kotlinx-serializable data class whose properties map to
 * capitalized JSON keys. AlertPrice is marked contextual, so the Json instance in use must
 * register a BigDecimal serializer.
 */
package alert.bean

import java.math.BigDecimal
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * With default Json settings, Topic has no default value, so decoded input must contain it, even
 * if only as null.
 */
@Serializable
data class PriceAlertBean(
    @SerialName("UserName") val username: String,
    @SerialName("SeriesCode") val seriesCode: String,
    @SerialName("PriceType") val priceType: String,
    @SerialName("Condition") val condition: String,
    @SerialName("AlertPrice") @Contextual val alertPrice: BigDecimal,
    @SerialName("ExpirationDate") val expirationDate: String,
    @SerialName("Recurring") val recurring: Boolean,
    @SerialName("Frequency") val frequency: String,
    @SerialName("RepeatFrequency") val repeatFrequency: String,
    @SerialName("RepeatTimeframe") val repeatTimeframe: String,
    @SerialName("Remarks") val remarks: String,
    @SerialName("Topic") val priceTopic: String?,
    // Optional: only written when set
    @SerialName("AlertId") val alertId: String? = null
) {
    /**
     * Exposes the generated KSerializer as a property, fetched anew by each get.
     */
    companion object {
        // the name PriceAlertQueryBody's serializer reaches it by
        val Serializer get() = serializer()
    }
}
