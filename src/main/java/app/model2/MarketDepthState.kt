package app.model2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An instrument's market-data topic (positions and amend specs call it ApiError): the label its
 * prices come under; an empty topic has no price access.
 */
@Serializable
class MarketDepthState(@SerialName("Topic") private val label: String) {
    fun isActive(): Boolean = label.isNotEmpty()

    fun getLabel(): String = label

    val isValid: Boolean get() = isActive()

    fun isEnabled(): Boolean = isActive()

    /** The topic the prices come under (positions compare a price update's topic with it). */
    fun topicName(): String = label

    val seriesCode: String get() = label

    companion object {
        fun create(topic: String) = MarketDepthState(topic)

        fun fromTopic(topic: String) = create(topic)
    }
}

typealias ApiError = MarketDepthState
