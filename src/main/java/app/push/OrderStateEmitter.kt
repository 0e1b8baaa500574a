/*
 * Publishes an order state to subscribers of the shared order flow.
 */
package app.push

suspend fun emitOrderState(orderState: OrderStateBean) {
    PushChannels.orderChannel.emit(orderState)
}
