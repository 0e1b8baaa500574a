/*
 * Pairs an option expiry month code with its display text, read from the ContractMonth and
 * ContractMonth_MMMyy JSON keys.
 */
package app.watchlist.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
/**
 * Option month
 */
class OptionMonthBean(
    @SerialName("ContractMonth")
    val month: String,//期权到期月代号
    @SerialName("ContractMonth_MMMyy")
    val monthDisplay: String,
) {
    /**
     * Both values take part in equals and in hashCode. The same code with different display text
     * therefore counts as a different month.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OptionMonthBean) return false

        if (month != other.month) return false
        if (monthDisplay != other.monthDisplay) return false

        return true
    }

    override fun hashCode(): Int {
        var result = month.hashCode()
        result = 31 * result + monthDisplay.hashCode()
        return result
    }

    override fun toString(): String {
        return "OptionMonthBean(month=$month, monthDisplay=$monthDisplay)"
    }

}
