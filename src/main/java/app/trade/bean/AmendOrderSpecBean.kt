/*
 * Bundles the three JSON items of an amend-order spec, with Item3 as an optional minimum trade
 * size, and derives an ApiError from item1's topic on demand.
 */
package app.trade.bean

import android.os.Parcelable
import app.model2.ApiError
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class AmendOrderSpecBean(
    @SerialName("Item1")
    val item1: AOSpecItem1,
    @SerialName("Item2")
    val item2: AOSpecItem2,
    @SerialName("Item3")
    val minTradeSize: @Contextual BigDecimal? = null
) : Parcelable {
    // Resolved from item1's topic on first access
    @SerialName("topicBean")
    var topicBean: ApiError? = null
        get() {
            // A value decoded from the topicBean key or assigned directly skips this lookup, and a
            // null result leaves the next read to try again.
            if (field == null) {
                field = ApiError.fromTopic(item1.topic)
            }
            return field
        }
}
