/*
 * Passes the given completion flag to the receiver's orderCompleted property by calling its emit.
 */
package app.global

suspend fun GlobalValue.emitOrderCompleted(isOrderCompleted: Boolean) {
    this.orderCompleted.emit(isOrderCompleted)
}
