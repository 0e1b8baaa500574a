package app.debug

import app.topic.TopicFields
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards only topics that match the contract selected in [homePmpViewModel],
 * and only while the view model is subscribed.
 */
internal class PmpFilterCollector<T>(
    private val flowCollector: FlowCollector<T>,
    private val homePmpViewModel: TestHomePmpViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val topicFields = value as TopicFields
        if (homePmpViewModel.isBusy &&
            topicFields.topic == homePmpViewModel.currentForex?.topic
        ) {
            flowCollector.emit(value)
        }
    }
}
