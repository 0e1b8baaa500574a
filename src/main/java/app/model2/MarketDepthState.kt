package app.model2

/** A watchlist item's market-data topic: the label its prices come under; an empty topic has no price access. */
class MarketDepthState(private val label: String) {
    fun isActive(): Boolean = label.isNotEmpty()

    fun getLabel(): String = label

    companion object {
        fun create(topic: String) = MarketDepthState(topic)
    }
}
