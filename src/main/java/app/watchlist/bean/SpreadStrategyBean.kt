/*
 * Carries one spread strategy, an identifier and its description, decoded from JSON, with equality
 * based on both values.
 */
package app.watchlist.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 *
 * 套利期权策略
 */
@Serializable
class SpreadStrategyBean(
    @SerialName("StrategyId")
    val strategyId: String,// 套利策略ID
    @SerialName("StrategyDesc")
    val strategyDesc: String,// 套利策略描述
) {
    /**
     * Matches on id and description together, so an id that comes back with changed text is
     * treated as a distinct strategy.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpreadStrategyBean) return false

        if (strategyId != other.strategyId) return false
        if (strategyDesc != other.strategyDesc) return false

        return true
    }

    override fun hashCode(): Int {
        var result = strategyId.hashCode()
        result = 31 * result + strategyDesc.hashCode()
        return result
    }

    override fun toString(): String {
        return "SpreadStrategyBean(id=${strategyId}, desc=${strategyDesc})"
    }

}
