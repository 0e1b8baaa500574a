package app.pmp

import app.topic.TopicFields
import kotlinx.coroutines.CoroutineScope

/** Hands a topic's field update from a market-data channel on to the manager's listeners. */
internal class OnTopicUpdate(
    private val manager: PMPManager,
    private val topic: TopicFields,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = manager.onMessage(topic)
}
