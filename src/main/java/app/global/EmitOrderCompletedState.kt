package app.global

suspend fun GlobalValue.emitOrderCompleted(isOrderCompleted: Boolean) {
    this.orders.emit(isOrderCompleted)
}
