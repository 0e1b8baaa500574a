package app.trade.bean

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The order being amended, as the amend summary's Item1 carries it (the amend screen's `orderDetail`). */
@Serializable
@Parcelize
data class OrderSpecItem(
    @SerialName("Topic") val topic: String,
    @SerialName("PmpCode") val pmpCode: String = "",
    @SerialName("OrderType") val orderType: String = "",
    @SerialName("Side") val side: Int = 0,
    @SerialName("MinPrice") val minPrice: @Contextual BigDecimal? = null,
    @SerialName("MaxPrice") val maxPrice: @Contextual BigDecimal? = null,
    @SerialName("NoPrice") val noPrice: @Contextual BigDecimal? = null,
    @SerialName("LastMinPrice") val lastMinPrice: @Contextual BigDecimal? = null,
) : Parcelable
