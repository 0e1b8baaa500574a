/*
 * Holds one trade code's decimal-point count and tick size, decoded from JSON by
 * kotlinx.serialization and passed between Android components as a Parcelable.
 */
package app.trade.bean

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class AOSpecItem2(
    @SerialName("DecimalPoint")
    val decimalPoint: Int,
    @SerialName("TickSize")
    val tickSize: @Contextual BigDecimal,
    @SerialName("TradeCode")
    val tradeCode: String
) : Parcelable
