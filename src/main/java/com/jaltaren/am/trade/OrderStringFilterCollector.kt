package com.jaltaren.am.trade

import kotlinx.coroutines.flow.FlowCollector
import app.topic.TopicFields

class OrderStringFilterCollector<T>(
    private val downstream: FlowCollector<T>,
    private val activity: AmendOrderActivity
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val topic = (value as TopicFields).topic

        val vm = activity.viewModel
        // The topic name is only looked up once an amend spec is loaded
        val matched = if (vm.amendSpecBean != null) {
            vm.amendSpecBean.topicBean?.topicName()
        } else {
            null
        }
        if (topic == matched) {
            downstream.emit(value)
        }
    }
}
