package trade.order.validation

import app.topic.TopicFields

/**
 * Interface to notify when order-related data has changed.
 */
fun interface OrderUpdateListener {
    fun onUpdate(tpVal: TopicFields)
}
