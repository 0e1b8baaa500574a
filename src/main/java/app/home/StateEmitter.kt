package app.home

import app.summary.SummaryMgr
import app.topic.TopicFields
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards topic updates to the summary manager.
 */
object StateEmitter : FlowCollector<TopicFields> {
    override suspend fun emit(value: TopicFields) {
        SummaryMgr.holder.get().onTpUpdate(value)
    }
}
