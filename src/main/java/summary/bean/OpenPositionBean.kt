/*
 * Serializable holder of two nullable lists read from the JSON keys Item1 and Item2.
 */
package summary.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OpenPositionBean(
    @SerialName("Item1")
    val item1:List<OpItem>?,
    @SerialName("Item2")
    val item2:List<OPItem2>?
)
